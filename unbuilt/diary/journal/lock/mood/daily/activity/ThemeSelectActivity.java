/*
 * Shows the app's themes as a looping, paged carousel where the user can preview a theme and then
 * apply it or go through its unlock flow. onCreate fills themeId and currentThemeId before
 * setupLayout, because setupLayout builds the pager adapter and the start page from themeId. Each
 * page change updates selectedTheme and themeId, restyles the page and its neighbours, and then
 * calls applySelectedTheme and updateActionButton. The action button picks a path from the theme's
 * lockType: purchase screen, reward loading screen, challenge flow or selectTheme. selectTheme
 * stores the choice, sets the result and closes the screen.
 */
package diary.journal.lock.mood.daily.activity;

import common.DepthPageTransformer;
import text.StringDecoder;

import callback.DialogCallback;

import app.tracking.EventLogger;

import task.ThemeRefreshTask;

import adapter.ThemePagerAdapter;

import data.PermissionChecker;
import app.util5.PrefsHelper;
import data.SettingsReader;
import data.SyncConfig;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import result.ThemeResultCallback;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.frgment.setting.achievement.HabitChallengeActivity;

import monitor.AppMonitor;

import java.util.ArrayList;

import purchase.PurchaseManager;

import listener.SafeClickListener;

import model.PremiumTheme;
import model.ThemeItem;

import ads.RewardAdHelper;

import appearance.ThemeRepository;
import theme.ThemeHelper;
import appearance.UnlockState;

import style.ThemeTextStyler;

import session.SessionTracker;

import app.base.BaseActivity;

import feedback.FeedbackHelper;

public class ThemeSelectActivity extends BaseActivity {

    public static final int NO_THEME_INDEX = 0;
    public ViewPager themePager;

    public View actionButton;
    public ImageView lockIcon;
    public TextView actionLabel;
    public TextView titleText;
    /**
     * Id (not pager index) of the theme on the current page; set from the intent or saved state,
     * then replaced on every page change with a different id.
     */
    public int themeId;
    /**
     * Raw list copied from ThemeRepository; elements are cast to ThemeItem when read, and pager
     * positions map into it by modulo.
     */
    public ArrayList themes;
    /**
     * Theme of the visible page; applySelectedTheme and the tint helpers read it for colours.
     */
    public ThemeItem selectedTheme;
    public ImageView backButton;
    public ImageView previewImage;
    /**
     * Theme already applied to the app; updateActionButton and selectTheme compare it with themeId
     * to tell "select" from "using" and to skip writing an unchanged theme.
     */
    public int currentThemeId;
    /**
     * Registered in onCreate before setupLayout so the click listeners below can launch the
     * purchase screen; its results go to ThemeResultCallback.
     */
    public ActivityResultLauncher<Intent> iapResultLauncher;

    @Override
    public final void setScreenName() {

         screenName = StringDecoder.decode("", "");
    }

    @Override
    public final void setupLayout(int layoutResId) {
        // The views looked up below must exist in this fixed layout, since the listeners and
        // updateActionButton use them without null checks.
        super.setupLayout(R.layout.activity_theme_select_2);

        previewImage = findViewById(R.id.ivThemeBackground);
        backButton = findViewById(R.id.ivBack);
        titleText = findViewById(R.id.tvTitle);
        actionButton = findViewById(R.id.btnUnlock);
        lockIcon = findViewById(R.id.lockIcon);

        backButton.setOnClickListener(new SafeClickListener() {
            @Override
            public final void onSafeClick(View v) {
                finish();
            }
        });
        actionLabel = findViewById(R.id.btnUnlockText);

        actionButton.setOnClickListener(new SafeClickListener() {
            @Override
            public final void onSafeClick(View v) {
                // Action button (Unlock / Change / Get it now)
                ThemeItem theme = ThemeRepository.getTheme(themeId, ThemeSelectActivity.this);

                // Premium Theme
                if (theme.lockType == 2 && !PurchaseManager.isPremium()) {
                    // Non-premium users get the purchase screen for lockType 2; marking the theme
                    // viewed stops the highlight lock overlay from showing for it again (see the
                    // isThemeViewed check in the page listener).
                    EventLogger.logEvent(ThemeSelectActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    IapActivity.Companion.startWithLauncher(ThemeSelectActivity.this, 0, iapResultLauncher, StringDecoder.decode("", ""));
                    PrefsHelper.markThemeViewed(theme.id, ThemeSelectActivity.this);

                } else {
                    // Reward Theme
                    if (theme instanceof PremiumTheme && theme.lockType == 1 && !PurchaseManager.isPremium()) {

                        PremiumTheme fakePremiumTheme = (PremiumTheme) theme;
                        if (!RewardAdHelper.isRewardUnlocked(ThemeSelectActivity.this, fakePremiumTheme, StringDecoder.decode("", ""))) {

                            // Request code 2004 is the one onActivityResult reads to apply the
                            // theme id sent back by the reward screen; the return skips the viewed
                            // marking below.
                            RewardLoadingActivity.Companion.start(ThemeSelectActivity.this, StringDecoder.decode("", ""), fakePremiumTheme.rewardId(), 2004);
                            return;

                        }

                    }
                    // Challenge Theme
                    if (theme.lockType == 3 && !PurchaseManager.isPremium()) {

                        UnlockState unlockState = UnlockState.Companion.getInstance(ThemeSelectActivity.this);
                        if (unlockState.requiresPurchase() && !unlockState.isUnlocked()) {
                            IapActivity.Companion.startWithLauncher(ThemeSelectActivity.this, 0, iapResultLauncher, StringDecoder.decode("", ""));
                        } else if (unlockState.isChallengeActive() && !unlockState.isUnlocked() && unlockState.isChallengeFailed()) {
                            IapActivity.Companion.startWithLauncher(ThemeSelectActivity.this, 0, iapResultLauncher, StringDecoder.decode("", ""));
                        } else {

                            if (unlockState.challengeState == 1 && !unlockState.isUnlocked()) {
                                ArrayList<Integer> habitIds = new ArrayList<>();
                                habitIds.add(1);
                                HabitChallengeActivity.Companion.start(ThemeSelectActivity.this, habitIds, StringDecoder.decode("", ""));

                            } else {
                                selectTheme(themeId);

                            }
                        }

                        // Hide the lock overlay on the current page
                        int position = themePager.getCurrentItem();
                        View currentView = themePager.findViewWithTag(position);
                        if (currentView != null) {
                            final View lockOverlay = currentView.findViewById(R.id.lockOverlay);
                            if (lockOverlay != null) {
                                lockOverlay.setVisibility(View.GONE);
                            }
                        }

                        PrefsHelper.markThemeViewed(theme.id, ThemeSelectActivity.this);
                    } else {
                        selectTheme(themeId);
                        // The preference defaults to true and is set to false at once, so this
                        // event and the feedback call happen only on the first theme change.
                        if (PrefsHelper.getPrefs(ThemeSelectActivity.this).getBoolean("collect_change_theme_event", true)) {
                            PrefsHelper.getPrefs(ThemeSelectActivity.this).edit().putBoolean("collect_change_theme_event", false).apply();
                            EventLogger.logEvent(ThemeSelectActivity.this, PrefsHelper.getEventCategory(ThemeSelectActivity.this), StringDecoder.decode("", ""));
                            String eventName = StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            FeedbackHelper.send(ThemeSelectActivity.this, eventName);
                        }


                        // Logged on every apply, with the theme id appended to the decoded name.
                        EventLogger.logEvent(ThemeSelectActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + themeId);

                    }


                }
            }
        });
        themePager = (ViewPager) findViewById(R.id.themePager);

        ArrayList<ThemeItem> themesList = ThemeRepository.getThemes(this);

        themes = new ArrayList<>(themesList);
        // Holds a theme id, not a list index, and the adapter receives it as selectedThemeId.
        int caculatedIndex = themeId;

        // adapter
        ThemePagerAdapter adapter = new ThemePagerAdapter();
        adapter.context = this;
        adapter.themes = themes;
        adapter.selectedThemeId = caculatedIndex;
        adapter.pageCallback = new DialogCallback(themePager, 3);

        // Pager
        int horizontalPadding = (int) (66 * getResources().getDisplayMetrics().widthPixels / 375f);
        int rightPadding = (int) (66 * getResources().getDisplayMetrics().widthPixels / 375f);
        int verticalPadding = (int) (30 * getResources().getDisplayMetrics().widthPixels / 375f);

        themePager.setPadding(horizontalPadding, verticalPadding, rightPadding, verticalPadding);
        // Lets the neighbouring pages draw into the padding so they show beside the centred page.
        themePager.setClipChildren(false);
        // Keeps up to three pages on each side built, so the lookups by tag at position - 1 and +
        // 1 in the listener can find live views.
        themePager.setOffscreenPageLimit(3);

        themePager.setAdapter(adapter);
        themePager.b(new ViewPager.i() {
            @Override
            public final void onPageSelected(int position) {
                // Keep selected theme for background / button sync
                selectedTheme = (ThemeItem) themes.get(position % themes.size());

                int newThemeId = selectedTheme.id;

                // Only update if theme changed
                if (newThemeId != themeId) {
                    themeId = newThemeId;

                    // Update overlay visibility
                    View currentView = themePager.findViewWithTag(position);
                    if (currentView != null) {
                        // Show and tint the overlay of the selected page
                        View overlay = currentView.findViewById(R.id.themeOverlay);
                        if (overlay != null) {
                            overlay.setVisibility(View.VISIBLE);
                            if (selectedTheme != null) {
                                overlay.setBackgroundTintList(android.content.res.ColorStateList.valueOf(selectedTheme.overlayColor()));
                            }
                        }

                        // Handle logic unlock/lock
                        final View lockOverlay = currentView.findViewById(R.id.lockOverlay);
                        final View closeButton = currentView.findViewById(R.id.closeButton);
                        final View lockIcon = currentView.findViewById(R.id.adIcon);

                        if (lockOverlay != null) {
                            ThemeItem currentTheme = ThemeRepository.getTheme(themeId, ThemeSelectActivity.this);
                            // A highlighted theme the user has not yet viewed gets its lock
                            // overlay on the centred page, with the close button hidden.
                            if (currentTheme.highlighted && !PrefsHelper.isThemeViewed(currentTheme.id, ThemeSelectActivity.this)) {
                                lockOverlay.setVisibility(View.VISIBLE);
                                closeButton.setVisibility(View.GONE);
                            } else {
                                lockOverlay.setVisibility(View.GONE);
                                closeButton.setVisibility(View.GONE);
                                // Hien lock icon khi vuot toi item vip
                                if (selectedTheme.lockType == 1 && !PurchaseManager.isPremium() && selectedTheme instanceof PremiumTheme) {
                                    if (!RewardAdHelper.isRewardUnlocked(ThemeSelectActivity.this, (PremiumTheme) selectedTheme, StringDecoder.decode("", ""))) {
                                        lockIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        lockIcon.setVisibility(View.GONE);
                                    }
                                } else {
                                    lockIcon.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // For the neighbours on each side, the overlay is made invisible and a visible
                    // lock overlay is swapped for the close button; these lookups assume both
                    // views exist in every page.
                    View prevView = themePager.findViewWithTag(position - 1);
                    if (prevView != null) {
                        // Hide the overlay of the neighbouring page
                        prevView.findViewById(R.id.themeOverlay).setVisibility(View.INVISIBLE);
                        // Reset lock/unlock back to display
                        final View lockOverlay = prevView.findViewById(R.id.lockOverlay);
                        final View closeButton = prevView.findViewById(R.id.closeButton);
                        if (lockOverlay.getVisibility() == View.VISIBLE) {
                            closeButton.setVisibility(View.VISIBLE);
                            lockOverlay.setVisibility(View.GONE);
                        }
                    }
                    View nextView = themePager.findViewWithTag(position + 1);
                    if (nextView != null) {
                        nextView.findViewById(R.id.themeOverlay).setVisibility(View.INVISIBLE);
                        final View lockOverlay = nextView.findViewById(R.id.lockOverlay);
                        final View closeButton = nextView.findViewById(R.id.closeButton);
                        if (lockOverlay.getVisibility() == View.VISIBLE) {
                            closeButton.setVisibility(View.VISIBLE);
                            lockOverlay.setVisibility(View.GONE);
                        }
                    }

                    // Both read selectedTheme and themeId, so they must run after those fields are
                    // set above.
                    applySelectedTheme();
                    updateActionButton();
                }
            }


            @Override
            public final void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public final void onPageScrollStateChanged(int arg0) {

            }
        });

        // Transition
        themePager.y(new DepthPageTransformer());

        // Set initial position
        int initialPosition = themes.size() * 20;
        int targetThemeIndex = 0;
        for (int i = 0; i < themes.size(); i++) {
            if (((ThemeItem) themes.get(i)).id == themeId) {
                targetThemeIndex = i;
                break;
            }
        }
        themePager.setCurrentItem(initialPosition + targetThemeIndex, false);

        // Called here directly so the chrome and button match the starting theme without depending
        // on the page listener firing.
        applySelectedTheme();
        updateActionButton();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1500 and 1001 are handled only on RESULT_OK; code 2004 is handled only in the
        // other branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1500) {
                // Post the task after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new ThemeRefreshTask(this, 3), 200);
            } else if (requestCode == 1001) {
                // Forward result to the caller
                setResult(101, data);
                finish();
            }
        } else {
            // Result of the reward loading screen
            if (requestCode == 2004) {
                // Stays 0 when data is null or the extra is absent, and the check below then
                // applies nothing.
                int ff_themeId = 0;
                if (data != null) {
                    ff_themeId = data.getIntExtra(StringDecoder.decode("", ""), 0);

                }

                // Only result code 23001 from the reward screen, with a positive theme id, applies
                // the theme, and selectTheme also closes the screen.
                if (resultCode == 23001 && ff_themeId > 0) {
                    selectTheme(ff_themeId);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // restore
        if (savedInstanceState != null) {
            currentThemeId = savedInstanceState.getInt(StringDecoder.decode("", ""));
            themeId = savedInstanceState.getInt(StringDecoder.decode("", ""));
            selectedTheme = ThemeRepository.getTheme(themeId, this);
        } else {
            // Falls back to id 1 when the starting intent carries no theme id.
            themeId = getIntent().getIntExtra(StringDecoder.decode("", ""), 1);
            // The applied theme is read from storage, the same value that selectTheme writes under
            // "theme_id".
            currentThemeId = PermissionChecker.getThemeId(this);
            selectedTheme = currentTheme;
        }
        // The launcher must be registered before setupLayout wires the click listeners that use
        // it.
        iapResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ThemeResultCallback(this, 2));
        setupLayout(R.layout.activity_theme_select_2);

        SessionTracker.start(this);

        AppMonitor.start(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both ids so onCreate can restore them after recreation.
        outState.putInt(StringDecoder.decode("", ""), currentThemeId);
        outState.putInt(StringDecoder.decode("", ""), themeId);
    }

    /**
     * When the page theme is not the applied one, the button reads "select" with theme colours and
     * the lock icon depends on lockType: 2 always shows the unlock image, 1 shows the reward image
     * until the reward is unlocked for non-premium users, 3 shows unless full access, premium or
     * unlocked. Otherwise the button reads "using" in white and black.
     */
    public final void updateActionButton() {
        ThemeItem theme = ThemeRepository.getTheme(themeId, this);

        if (currentThemeId != themeId) {
            actionLabel.setText(getString(R.string.select));

            ThemeHelper.applyTint(selectedTheme, actionButton);
            ThemeTextStyler.applyTextColor(selectedTheme, actionLabel);

            // Set lock/unlock lock icon

            if (theme.lockType == 2) {
                this.lockIcon.setVisibility(View.VISIBLE);
                this.lockIcon.setImageResource(R.drawable.ic_button_unlock);

            } else if (theme.lockType == 1 && !PurchaseManager.isPremium() && theme instanceof PremiumTheme) {
                if (!RewardAdHelper.isRewardUnlocked(this, (PremiumTheme) theme, StringDecoder.decode("", ""))) {
                    this.lockIcon.setVisibility(View.VISIBLE);
                    this.lockIcon.setImageResource(R.drawable.ic_reward_small);
                } else {
                    this.lockIcon.setVisibility(View.GONE);
                }


            } else if (theme.lockType == 3) {
                // Handle lock by challenge
                boolean hasUnlockFromSettings = SettingsReader.INSTANCE.hasFullAccess(this);
                // The icon is hidden if any one of the three grants applies: full access from
                // settings, premium, or the challenge unlock.
                if (!hasUnlockFromSettings && !PurchaseManager.isPremium() && !UnlockState.Companion.getInstance(this).isUnlocked()) {
                    this.lockIcon.setVisibility(View.VISIBLE);
                } else {
                    this.lockIcon.setVisibility(View.GONE);
                }
                // The image follows the same order as the challenge branch of the click listener:
                // states that lead to the purchase screen get the unlock image, the rest get the
                // challenge image.
                if (UnlockState.Companion.getInstance(this).requiresPurchase() && !UnlockState.Companion.getInstance(this).isUnlocked()) {
                    this.lockIcon.setImageResource(R.drawable.ic_button_unlock);

                } else if (UnlockState.Companion.getInstance(this).isChallengeActive() && !UnlockState.Companion.getInstance(this).isUnlocked() && UnlockState.Companion.getInstance(this).isChallengeFailed()) {
                    this.lockIcon.setImageResource(R.drawable.ic_button_unlock);
                } else {
                    this.lockIcon.setImageResource(R.drawable.ic_challenge);

                }
            } else {
                this.lockIcon.setVisibility(View.GONE);
            }

            // The tint is applied after the image is chosen, so it covers whichever image was set
            // above.
            ThemeHelper.applyIconTint(selectedTheme, lockIcon);

        } else {
            // Clears the colour filter so the icon is not left tinted from an earlier "select"
            // state.
            lockIcon.setColorFilter(null);
            actionLabel.setText(getString(R.string.using));

            // Opaque white background (alpha 0xFF) paired with the opaque black text below for the
            // "using" state.
            actionButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFFFFFFFF));

            actionLabel.setTextColor(0xFF000000);

            // Set change theme lock icon
            if (theme.lockType == 2) {
                this.lockIcon.setVisibility(View.VISIBLE);
                this.lockIcon.setImageResource(R.drawable.ic_lock);

            } else if (theme.lockType == 1            ) {
                this.lockIcon.setVisibility(View.GONE);

            } else {
                this.lockIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing until selectedTheme is set; otherwise it applies the theme's colour mode, loads
     * its background into the preview, and colours the back button and title.
     */
    public final void applySelectedTheme() {
        ThemeItem theme = selectedTheme;
        if (theme != null) {
            applyColorMode(theme.colorMode);

            if (previewImage != null && theme != null) {
                ThemeRepository.loadBackground(this, previewImage, theme);

            }

            if (theme != null) {
                if (backButton != null) {
                    // The colour filter comes from the colour mode first, and
                    // ThemeHelper.applyTint then styles the same back button.
                    backButton.setColorFilter(ThemeHelper.getIconColor(this, theme.colorMode));
                    ThemeHelper.applyTint(theme, backButton);

                }
                if (titleText != null) {
                    titleText.setTextColor(ThemeHelper.getIconColor(this, theme.colorMode));
                }
            }
        }

    }

    /**
     * Applies the given theme if it differs from the current one and closes the screen.
     */
    public final void selectTheme(int newThemeId) {

        // When the id equals the applied theme, nothing is stored or logged and no result is set,
        // but the screen still closes.
        if (currentThemeId != newThemeId) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + newThemeId);

            boolean isIapLock = false;

            ThemeItem theme = ThemeRepository.getTheme(newThemeId, this);
            // isIapLock is true only for a non-premium user whose lockType 1 PremiumTheme reports
            // its reward as unlocked.
            if (!PurchaseManager.isPremium() && theme.lockType == 1 && theme instanceof PremiumTheme) {

                if (RewardAdHelper.isRewardUnlocked(this, (PremiumTheme) theme, StringDecoder.decode("", ""))) {
                    isIapLock = true;
                }

            }

            // Pending cases keep the old applied id in "theme_id" and store the new id as pending;
            // direct cases write the new id and reset pending to 0. A non-premium user on
            // reward-unlocked theme 7 with theme 3 applied keeps 3 stored and gets 7 pending.
            if (isIapLock) {
                PermissionChecker.putInt(this, PermissionChecker.getThemeId(this), "theme_id");
                PermissionChecker.setPendingThemeId(newThemeId, this);
            } else if (!PurchaseManager.isPremium()) {
                PermissionChecker.putInt(this, newThemeId, "theme_id");
                PermissionChecker.setPendingThemeId(0, this);
            } else if (PurchaseManager.isPremium() && (theme.lockType == 2 || theme.lockType == 1)) {
                PermissionChecker.putInt(this, PermissionChecker.getThemeId(this), "theme_id");
                PermissionChecker.setPendingThemeId(newThemeId, this);

            } else {
                PermissionChecker.putInt(this, newThemeId, "theme_id");
                PermissionChecker.setPendingThemeId(0, this);

            }


            // The applied theme is marked viewed, so its highlight lock overlay no longer shows.
            PrefsHelper.markThemeViewed(newThemeId, this);
            SyncConfig.getInstance().cache = null;
            setResult(Activity.RESULT_OK);
        }


        // Runs on both paths, so every call closes the screen.
        finish();

    }
}
