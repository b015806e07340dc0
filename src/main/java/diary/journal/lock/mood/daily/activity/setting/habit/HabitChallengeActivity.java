package diary.journal.lock.mood.daily.activity.setting.habit;

import layout.ActivityCoverBinding;

import adapter.ChallengeAdapter;



import app.analytics.AppUtils;

import app.base.BaseActivity;

import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.util5.PrefsHelper;

import app.analytics.AppUtils;

import app.lifecycle.ActivityTracker;

import app.tasks.DispatchTask;

import app.tracking.EventLogger;

import app.util5.ChallengeManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.setting.MoodSelectActivity;

import click.ClickListener;

import text.StringDecoder;

import java.util.ArrayList;

public class HabitChallengeActivity extends BaseActivity {
    public static final String PAGE_TAG = StringDecoder.decode("", "");

    public ArrayList<Integer> habitIds;
    public static final String DEFAULT_SOURCE = StringDecoder.decode("", "");
    public static final String ALTERNATE_SOURCE = StringDecoder.decode("", "");
    public String source = DEFAULT_SOURCE;
    public ActivityCoverBinding binding;
    public ChallengeAdapter adapter;
    public boolean isDragging = false;

    public static void start(BaseActivity activity, ArrayList<Integer> habitIds, String source) {
        Intent intent = new Intent(activity, HabitChallengeActivity.class);
        intent.putIntegerArrayListExtra(StringDecoder.decode("", ""), habitIds);
        intent.putExtra(StringDecoder.decode("", ""), source);
        activity.startActivityForResult(intent, 1500);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final void handleBack() {
        finish();
        completeChallenge(false);
        try {
            if (adapter != null) {
                ChallengeManager.factory.get(this)
                        .setRewardType(habitIds.get(((ViewPager) binding.pager).getCurrentItem()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void setupContentView(int bottomPanelResId) {
        setSystemBarsStyle(true);
        ((ImageView) binding.closeButton).setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                HabitChallengeActivity.this.setResult(0);
                HabitChallengeActivity.this.handleBack();
            }
        });
        adapter = new ChallengeAdapter(this, habitIds);
        ((ViewPager) binding.pager).setAdapter(adapter);
        ViewPager viewPager = (ViewPager) binding.pager;
        ChallengeManager manager = ChallengeManager.factory.get(this);
        AppUtils.logCommon(manager.logTag, "currentHabitChallenge: " + manager.rewardType);
        viewPager.setCurrentItem(manager.rewardType, false);
        ((ViewPager) binding.pager).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int pixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == 1) {
                    isDragging = true;
                } else if (state == 2) {
                    isDragging = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selections reported while the user is still dragging are not stored
                if (isDragging) return;
                ChallengeManager.factory.get(HabitChallengeActivity.this)
                        .setRewardType(habitIds.get(position));
            }
        });
        ((ViewPager) binding.pager).setScaleX(0f);
        ((ViewPager) binding.pager).setScaleY(0f);
        ((ViewPager) binding.pager).post(new DispatchTask(this, 11));
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setTheme(R.style.TransparentWithBarStyle);
        enabled = false;
        // Each required view is looked up; a missing one fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_cover, null, false);
        int missingId = R.id.iv_close;
        ImageView closeButton = (ImageView) StringDecoder.findChildViewById(R.id.iv_close, root);
        if (closeButton != null) {
            missingId = R.id.view_pager;
            ViewPager pager = (ViewPager) StringDecoder.findChildViewById(R.id.view_pager, root);
            if (pager != null) {
                binding = new ActivityCoverBinding((ConstraintLayout) root, closeButton, pager);
                Intent intent = getIntent();
                this.habitIds = intent.getIntegerArrayListExtra(
                        StringDecoder.decode("", ""));
                this.source = intent.getStringExtra(
                        StringDecoder.decode("", ""));
                setContentView((ConstraintLayout) binding.root);
                setupContentView(0);
                ActivityTracker.init(this);
                ActivityTracker.track(this);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(resourceName));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle persistDb) {
        super.onSaveInstanceState(outState, persistDb);
        outState.putString(StringDecoder.decode("", ""), this.source);
        outState.putIntegerArrayList(StringDecoder.decode("", ""), habitIds);
    }

    @Override
    public final void initViews() {
        logTag = StringDecoder.decode("", "");
    }

    public final Boolean completeChallenge(Boolean needNext) {
        if (!ChallengeManager.factory.get(this).isChallengeComplete()
                || !AppUtils.isSameDay(System.currentTimeMillis(),
                AppPrefs.getTodayFirstDiaryTime(this))) {
            return false;
        }
        ChallengeManager manager = ChallengeManager.factory.get(this);
        AppUtils.logCommon(manager.logTag, "currentHabitChallenge: " + manager.rewardType);
        // Reward type 0 is the mood challenge, any other value the theme challenge
        if (manager.rewardType == 0) {
            AppPrefs.saveBoolean(this, "3_day_habit_finish_mood", true);
            ChallengeManager.factory.get(this).resetFinishDays();
            AppPrefs.saveLong(this, "closed_habit_card_timestamp", System.currentTimeMillis());
            EventLogger.logEvent(this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            if (ChallengeManager.factory.get(this).isThemeHabitFinished()) {
                EventLogger.logEvent(this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
            if (needNext) {
                MoodSelectActivity.launch(this, StringDecoder.decode("", ""));
            }
        } else {
            AppPrefs.saveBoolean(this, "3_day_habit_finish_theme", true);
            ChallengeManager.factory.get(this).resetFinishDays();
            AppPrefs.saveLong(this, "closed_habit_card_timestamp", System.currentTimeMillis());
            EventLogger.logEvent(this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            if (ChallengeManager.factory.get(this).isMoodHabitFinished()) {
                EventLogger.logEvent(this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
            if (needNext) {
                EventLogger.logEvent(this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                int times = PrefsHelper.getPrefs(this).getInt("change_theme_times", 0);
                PrefsHelper.getPrefs(this).edit().putInt("change_theme_times", times + 1).apply();
                AppPrefs.saveInt(this, 9999, "theme_id");
                AppPrefs.setUnlockTempThemeId(0, this);
                PrefsHelper.updateTheme(9999, this);
                DiaryRepository.getInstance().themeCache = null;
                setResult(201);
            }
        }
        return true;
    }
}
