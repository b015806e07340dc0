/*
 * Shows a mood picker for one diary entry. onCreate binds eight face views, rings the face
 * matching entry.mood and fills a tips card from the configured item list. When the stored intro
 * flag allows it, onCreate also plays a staged intro. A face tap goes through pickMood, which sets
 * the mood, redraws the ring and clicks the done button, so MoodSelectionListener.onMoodPicked
 * receives the entry before the dialog closes. All delayed steps share one Handler, and both the
 * cancel and dismiss listeners clear it. The small listener classes below map a kind number to one
 * action each.
 */
package app.dialog;

import app.analytics.AppUtils;
import app.analytics.DispatchTask;
import app.analytics.MoodAnimStep;
import app.base.BaseActivity;
import app.base.BaseDialog;
import app.config.MoodConfig;
import app.tracking.EventLogger;
import model.LabelItem;
import app.callback.SwitchClickListener;
import locale.LocaleHelper;
import app.reminder.DiaryEntry;
import app.cloud.AppPrefs;
import app.prefs.DispatchRunnable;
import app.util5.PrefsHelper;
import style.ViewStyler;
import app.tasks.DelayedRunnable;
import text.StringDecoder;
import app.util5.AnimationUtils2;
import app.util5.ColorTints;
import app.util5.MoodIcons;
import callbacks.ListUtils;
import diary.journal.lock.mood.daily.activity.setting.MoodSelectActivity;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

public final class MoodDialog extends BaseDialog {
    /**
     * Built from the caller's entry; pickMood edits its mood, and this same instance is what
     * onMoodPicked receives.
     */
    public final DiaryEntry entry;
    /**
     * Reported to the owner through onAnimatedToggle each time the dialog is dismissed.
     */
    public boolean animating;
    /**
     * Created with the constructing thread's Looper; every delayed intro and bounce step is posted
     * here, so removeCallbacksAndMessages(null) can drop them all at once.
     */
    public final Handler handler = new Handler();
    public TextView doneButton;
    public ImageView moodIcon1;
    public ImageView moodIcon2;

    /**
     * True when the intro should play; decided in the constructor and read by onCreate for both
     * the fade length and the intro branch.
     */
    public boolean showNewMoodAnim;
    public ImageView moodIcon3;
    public ImageView moodIcon4;
    public ImageView moodIcon5;
    public ImageView moodIcon6;
    public ImageView moodIcon7;
    public ImageView moodIcon8Bg;
    /**
     * May be null; every use below checks before calling it.
     */
    public final MoodSelectionListener selectionListener;
    /**
     * Passed on to MoodSelectActivity and appended to the event logged in show().
     */
    public final String tag;
    public ImageView moodRatingIcon1;
    public ImageView moodRatingIcon2;
    public ImageView moodRatingIcon3;
    public ImageView moodRatingIcon4;
    public ImageView moodRatingIcon5;
    public ImageView moodRatingIcon6;
    public ImageView moodRatingIcon7;
    public ImageView moodRatingIcon8;
    public LottieAnimationView moodAnim1;
    public LottieAnimationView moodAnim2;
    public LottieAnimationView moodAnim3;

    public MoodDialog(BaseActivity activity, DiaryEntry entry, String tag, MoodSelectionListener selectionListener) {
        super(activity);
        this.entry = new DiaryEntry(entry);
        this.tag = tag;
        this.selectionListener = selectionListener;
        // Only mood style 0 can show the intro; any other style sets the flag to false.
        int moodStyle = AppPrefs.getMoodStyleId(activity);
        if (moodStyle == 0) {
            // A flag still kept in the old preferences is moved over to the new store.
            if (AppPrefs.getPrefs(activity).contains("show_new_mood_anim")) {
                // Defaults to true: a missing value counts as not yet shown, since onCreate writes
                // false once the intro plays.
                boolean showNewMoodAnim = AppPrefs.getPrefs(activity).getBoolean("show_new_mood_anim", true);
                // The old key is removed before the value is written to the new store, so this
                // branch runs at most once; later opens take the else branch.
                AppPrefs.getPrefs(activity).edit().remove("show_new_mood_anim").apply();
                PrefsHelper.getSharedPrefs(activity).edit().putBoolean("show_new_mood_anim", showNewMoodAnim).apply();
                this.showNewMoodAnim = showNewMoodAnim;
            } else {
                this.showNewMoodAnim = PrefsHelper.getSharedPrefs(activity).getBoolean("show_new_mood_anim", true);
            }
        } else {
            this.showNewMoodAnim = false;
        }
    }

    /**
     * Grows the view from nothing to full size about its centre over 800 ms. The view is made
     * visible only when the animation starts, because the intro sets it INVISIBLE beforehand.
     */
    public static void popIn(View view) {
        Animation scale = new ScaleAnimation(
                0.0f, 1.0f,
                0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scale.setDuration(800L);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        view.startAnimation(scale);
    }

    /**
     * Overshoots the view from 0 to 1.2 times its size in 800 ms and holds it there through
     * setFillAfter. At 960 ms it starts a 215 ms shrink back to 1.0, which leaves a 160 ms pause
     * at the enlarged size. The settle step rides on the handler, so cancelling or dismissing
     * first drops it.
     */
    public final void bounceView(View view) {
        Animation scale = new ScaleAnimation(
                0.0f, 1.2f,
                0.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scale.setDuration(800L);
        scale.setFillAfter(true);
        // Makes the view visible when the grow starts, as popIn's listener does.
        scale.setAnimationListener(new VisibilityAnimationListener(view));
        view.startAnimation(scale);
        ScaleAnimation settle = new ScaleAnimation(
                1.2f, 1.0f,
                1.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        settle.setDuration(215L);
        handler.postDelayed(
                new DelayedAnimationRunnable(view, settle)
                , 960L
        );
    }

    /**
     * Clears every face background, then gives an oval ring in the theme's primary colour only to
     * the face whose number equals entry.mood; a mood outside 1 to 8 leaves all eight faces
     * without a ring. It needs the face fields bound, so it must run after onCreate's findViewById
     * calls.
     */
    public final void applySelection() {
        this.moodIcon1.setBackgroundResource(0);
        this.moodIcon2.setBackgroundResource(0);
        this.moodIcon3.setBackgroundResource(0);
        this.moodIcon4.setBackgroundResource(0);
        this.moodIcon5.setBackgroundResource(0);
        this.moodIcon6.setBackgroundResource(0);
        this.moodIcon7.setBackgroundResource(0);
        this.moodIcon8Bg.setBackgroundResource(0);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // Stroke width comes from a dimension resource; no fill colour is set, so only the outline
        // is drawn.
        drawable.setStroke(this.activity.getResources().getDimensionPixelSize(2131165781),
                this.activity.theme.getPrimaryColorInt());
        switch (this.entry.mood) {
            case 1: {
                this.moodIcon1.setBackground(drawable);
                break;
            }
            case 2: {
                this.moodIcon2.setBackground(drawable);
                break;
            }
            case 3: {
                this.moodIcon3.setBackground(drawable);
                break;
            }
            case 4: {
                this.moodIcon4.setBackground(drawable);
                break;
            }
            case 5: {
                this.moodIcon5.setBackground(drawable);
                break;
            }
            case 6: {
                this.moodIcon6.setBackground(drawable);
                break;
            }
            case 7: {
                this.moodIcon7.setBackground(drawable);
                break;
            }
            case 8: {
                this.moodIcon8Bg.setBackground(drawable);
                break;
            }
        }
    }

    /** Rings the chosen face, then hands the mood over (the done action) and closes. */
    public final void pickMood(int mood) {
        // The mood is stored before the click so the entry handed to onMoodPicked already carries
        // it; doneButton is bound in onCreate, so a call before that throws NullPointerException.
        this.entry.mood = mood;
        applySelection();
        this.doneButton.performClick();
        // Dismissal triggers DialogDismissListener, which clears pending steps and reports
        // animating to the owner.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558527);
        // Eight views in the layout start hidden here, whatever the theme or intro state.
        findViewById(2131363674).setVisibility(View.GONE);
        findViewById(2131363675).setVisibility(View.GONE);
        findViewById(2131363676).setVisibility(View.GONE);
        findViewById(2131363677).setVisibility(View.GONE);
        findViewById(2131363678).setVisibility(View.GONE);
        findViewById(2131363679).setVisibility(View.GONE);
        findViewById(2131363680).setVisibility(View.GONE);
        findViewById(2131363681).setVisibility(View.GONE);


        // Kind 0 cancels the dialog, so a tap on this view acts like back and fires
        // DialogCancelListener and then DialogDismissListener.
        findViewById(2131363942).setOnClickListener(new FilterToggleListener(this, 0));
        View contentPanel = this.findViewById(2131362860);
        // The fade is longer when the intro will play: 600 ms instead of 200 ms.
        contentPanel.startAnimation(AnimationUtils2.createFadeInAnimation(this.showNewMoodAnim ? 600L : 200L));
        TextView titleView = (TextView)this.findViewById(2131363545);
        // Both times are reduced to day keys so only the calendar day matters: an entry from
        // earlier today gets the first title, one from an earlier day the second, and one from a
        // later day the third.
        long entryDay = AppUtils.toDateKey(this.entry.date);
        long today = AppUtils.toDateKey(System.currentTimeMillis());
        String title;
        if (entryDay == today) {
            title = this.activity.getString(2131886603);
        } else if (entryDay < today) {
            title = this.activity.getString(2131886604);
        } else {
            title = this.activity.getString(2131886606);
        }
        titleView.setText(title);
        ImageView headerIcon = (ImageView)this.findViewById(2131363894);
        headerIcon.setOnClickListener(new OptionToggleListener(this, 2));
        this.doneButton = (TextView)this.findViewById(2131363774);
        this.doneButton.setOnClickListener(new ScoreToggleListener(this, 2));
        // The casts below require getItemList to return an ArrayList; the add and sort act on the
        // returned list itself.
        List items = MoodConfig.Companion.getInstance().getItemList(this.activity);

        String guide = contentPanel.getContext().getString(2131887040);
        ((ArrayList)items).add(new LabelItem(guide));
        ((ArrayList)items).sort(new MoodComparator(0));
        View tipsCard = this.findViewById(2131362893);
        if (!items.isEmpty()) {
            TextView tipTitle = this.findViewById(2131363706);
            String language = LocaleHelper.getLocaleInfo(this.activity).locale.getLanguage();
            // For any of six language codes, the tip title switches to a pixel size taken from a
            // dimension resource; other languages keep the layout's size.
            if (
                language.equalsIgnoreCase(StringDecoder.decode("I2U=", "BtGHPtlH")) ||
                        language.equalsIgnoreCase(StringDecoder.decode("HXM=", "9JxVGVx9")) ||
                        language.equalsIgnoreCase(StringDecoder.decode("MXI=", "k0zCW8mZ")) ||
                        language.equalsIgnoreCase(StringDecoder.decode("N3U=", "Xg8bA0T4")) ||
                        language.equalsIgnoreCase(StringDecoder.decode("Hm4=", "NIwFHKAv")) ||
                        language.equalsIgnoreCase(StringDecoder.decode("LGQ=", "Rqq9Y0XP"))
            ) {
                tipTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this.activity.getResources().getDimensionPixelSize(2131166664)
                );
            }

            tipTitle.setTextColor(this.activity.theme.getPrimaryColorInt());
            ImageView tipIcon = this.findViewById(2131362667);
            tipIcon.setColorFilter(this.activity.theme.getPrimaryColorInt());
            tipsCard.setVisibility(View.VISIBLE);
            // Kind 1 opens MoodInfoDialog on top of this dialog.
            tipsCard.setOnClickListener(new MoodChoiceListener(this, 1));
            View tipRow1 = this.findViewById(2131363263);
            ImageView tipRowIcon1 = (ImageView)this.findViewById(2131362668);
            View tipRow2 = this.findViewById(2131363264);
            ImageView tipRowIcon2 = (ImageView)this.findViewById(2131362669);
            View tipRow3 = this.findViewById(2131363265);
            ImageView tipRowIcon3 = (ImageView)this.findViewById(2131362670);
            // Dark themes tint the three row backgrounds with the neutral colour.
            if (this.activity.theme.dark) {
                ColorTints.tintNeutral(this.activity.theme, tipRow1);
                ColorTints.tintNeutral(this.activity.theme, tipRow2);
                ColorTints.tintNeutral(this.activity.theme, tipRow3);
            }

            // One drawable instance is shared by all three row icons, so they show the same
            // primary-coloured circle.
            GradientDrawable circle = ListUtils.createShape(GradientDrawable.OVAL);
            circle.setColor(this.activity.theme.getPrimaryColorInt());
            tipRowIcon1.setBackground(circle);
            tipRowIcon2.setBackground(circle);
            tipRowIcon3.setBackground(circle);
            // Only the first three items get a row. With two items, rows 1 and 2 are shown and row
            // 3 keeps its layout visibility; a fourth or later item changes nothing.
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    tipRow1.setVisibility(View.VISIBLE);
                    tipRowIcon1.setImageResource(2131231409);
                } else if (i == 1) {
                    tipRow2.setVisibility(View.VISIBLE);
                    tipRowIcon2.setImageResource(2131231410);
                } else if (i == 2) {
                    tipRow3.setVisibility(View.VISIBLE);
                    tipRowIcon3.setImageResource(2131231411);
                }
            }
        } else {
            tipsCard.setVisibility(View.GONE);
        }

        // Faces and animation views are bound only now, so anything touching them (applySelection,
        // pickMood, the intro) must come after this point.
        this.moodIcon1 = (ImageView)this.findViewById(2131362656);
        this.moodIcon2 = (ImageView)this.findViewById(2131362657);
        this.moodIcon3 = (ImageView)this.findViewById(2131362658);
        this.moodIcon4 = (ImageView)this.findViewById(2131362659);
        this.moodIcon5 = (ImageView)this.findViewById(2131362660);
        this.moodIcon6 = (ImageView)this.findViewById(2131362661);
        this.moodAnim1 = (LottieAnimationView)this.findViewById(2131362820);
        this.moodIcon7 = (ImageView)this.findViewById(2131362662);
        this.moodAnim2 = (LottieAnimationView)this.findViewById(2131362821);
        this.moodIcon8Bg = (ImageView)this.findViewById(2131362663);
        this.moodAnim3 = (LottieAnimationView)this.findViewById(2131362822);
        this.moodRatingIcon1 = (ImageView)this.findViewById(2131362646);
        this.moodRatingIcon2 = (ImageView)this.findViewById(2131362647);
        this.moodRatingIcon3 = (ImageView)this.findViewById(2131362648);
        this.moodRatingIcon4 = (ImageView)this.findViewById(2131362649);
        this.moodRatingIcon5 = (ImageView)this.findViewById(2131362650);
        this.moodRatingIcon6 = (ImageView)this.findViewById(2131362651);
        this.moodRatingIcon7 = (ImageView)this.findViewById(2131362652);
        this.moodRatingIcon8 = (ImageView)this.findViewById(2131362653);
        // Each rating icon gets the image for its fixed mood number, 1 to 8.
        MoodIcons.setMoodImage(1, this.activity, this.moodRatingIcon1);
        MoodIcons.setMoodImage(2, this.activity, this.moodRatingIcon2);
        MoodIcons.setMoodImage(3, this.activity, this.moodRatingIcon3);
        MoodIcons.setMoodImage(4, this.activity, this.moodRatingIcon4);
        MoodIcons.setMoodImage(5, this.activity, this.moodRatingIcon5);
        MoodIcons.setMoodImage(6, this.activity, this.moodRatingIcon6);
        MoodIcons.setMoodImage(7, this.activity, this.moodRatingIcon7);
        MoodIcons.setMoodImage(8, this.activity, this.moodRatingIcon8);
        // Each face reaches its mood number through a listener class and kind. Face 1 uses
        // MoodChoiceListener 0, faces 3 and 6 use OptionToggleListener 0 and 1, faces 4 and 7 use
        // ScoreToggleListener 0 and 1, and faces 5 and 8 use FilterToggleListener 1 and 2.
        this.moodIcon1.setOnClickListener(new MoodChoiceListener(this, 0));
        this.moodIcon2.setOnClickListener(new SwitchClickListener(this, 2));
        this.moodIcon3.setOnClickListener(new OptionToggleListener(this, 0));
        this.moodIcon4.setOnClickListener(new ScoreToggleListener(this, 0));
        this.moodIcon5.setOnClickListener(new FilterToggleListener(this, 1));
        this.moodIcon6.setOnClickListener(new OptionToggleListener(this, 1));
        this.moodIcon7.setOnClickListener(new ScoreToggleListener(this, 1));
        this.moodIcon8Bg.setOnClickListener(new FilterToggleListener(this, 2));
        // Cancel and dismiss both clear the handler, so no staged step runs on a closed dialog.
        this.setOnCancelListener(new DialogCancelListener(this));
        this.setOnDismissListener(new DialogDismissListener(this));
        // Rings the entry's current mood as soon as the faces exist.
        this.applySelection();
        if (this.activity.theme.dark) {
            ColorTints.tintNeutral(this.activity.theme, this.moodRatingIcon1);
            ColorTints.tintNeutral(this.activity.theme, this.moodRatingIcon2);
            ColorTints.tintNeutral(this.activity.theme, this.moodRatingIcon3);
            ColorTints.tintNeutral(this.activity.theme, this.moodRatingIcon4);
            ColorTints.tintNeutral(this.activity.theme, this.moodRatingIcon5);
            ColorTints.tintNeutral(this.activity.theme, this.moodRatingIcon6);
            ColorTints.tintNeutral(this.activity.theme, this.moodRatingIcon7);
            ColorTints.tintNeutral(this.activity.theme, this.moodRatingIcon8);
            ColorTints.tintNeutral(this.activity.theme, contentPanel);
        }

        BaseActivity baseActivity = this.activity;
        ColorTints.setIconColor(baseActivity.theme, baseActivity, headerIcon);
        baseActivity = this.activity;
        ColorTints.setTextColorFromTheme(baseActivity, baseActivity.theme, titleView);
        ColorTints.tintAccent(this.activity.theme, this.doneButton);
        ViewStyler.applyStyle(this.activity.theme, this.doneButton);
        // The stored flag is set to false before the intro runs, so it does not play again even if
        // the dialog is closed midway.
        if (this.showNewMoodAnim) {
            PrefsHelper.getSharedPrefs(this.activity).edit().putBoolean("show_new_mood_anim", false).apply();
            // All faces and rating icons start hidden. popIn and bounceView reveal two rating
            // icons, and MoodAnimationListener makes everything visible when moodAnim3 finishes.
            this.moodIcon1.setVisibility(View.INVISIBLE);
            this.moodIcon2.setVisibility(View.INVISIBLE);
            this.moodIcon3.setVisibility(View.INVISIBLE);
            this.moodIcon4.setVisibility(View.INVISIBLE);
            this.moodIcon5.setVisibility(View.INVISIBLE);
            this.moodIcon6.setVisibility(View.INVISIBLE);
            this.moodIcon7.setVisibility(View.INVISIBLE);
            this.moodIcon8Bg.setVisibility(View.INVISIBLE);
            this.moodRatingIcon1.setVisibility(View.INVISIBLE);
            this.moodRatingIcon2.setVisibility(View.INVISIBLE);
            this.moodRatingIcon3.setVisibility(View.INVISIBLE);
            this.moodRatingIcon4.setVisibility(View.INVISIBLE);
            this.moodRatingIcon5.setVisibility(View.INVISIBLE);
            this.moodRatingIcon6.setVisibility(View.INVISIBLE);
            this.moodRatingIcon7.setVisibility(View.INVISIBLE);
            this.moodRatingIcon8.setVisibility(View.INVISIBLE);
            popIn(this.moodRatingIcon1);
            this.moodAnim2.playAnimation();
            this.bounceView(this.moodRatingIcon7);
            // This listener ends the intro: it restores the grid and removes all three animation
            // views.
            this.moodAnim3.addAnimatorListener(new MoodAnimationListener(this));
            // Further steps are staggered at 120, 240, 480 and 720 ms on the same handler, so
            // cancel or dismiss drops any that have not run yet.
            handler.postDelayed(
                    new DispatchRunnable(this, 1),
                    120L
            );
            this.handler.postDelayed(new DelayedRunnable(this, 4), 240L);
            this.handler.postDelayed(new DispatchTask(this, 1), 480L);
            this.handler.postDelayed(new MoodAnimStep(this, 2), 720L);
            // The animation views are shown only in the intro branch.
            this.moodAnim1.setVisibility(View.VISIBLE);
            this.moodAnim2.setVisibility(View.VISIBLE);
            this.moodAnim3.setVisibility(View.VISIBLE);
        } else {
            // Without the intro, every face and rating icon is visible at once and the animation
            // views are removed from layout.
            this.moodIcon1.setVisibility(View.VISIBLE);
            this.moodIcon2.setVisibility(View.VISIBLE);
            this.moodIcon3.setVisibility(View.VISIBLE);
            this.moodIcon4.setVisibility(View.VISIBLE);
            this.moodIcon5.setVisibility(View.VISIBLE);
            this.moodIcon6.setVisibility(View.VISIBLE);
            this.moodIcon7.setVisibility(View.VISIBLE);
            this.moodIcon8Bg.setVisibility(View.VISIBLE);
            this.moodRatingIcon1.setVisibility(View.VISIBLE);
            this.moodRatingIcon2.setVisibility(View.VISIBLE);
            this.moodRatingIcon3.setVisibility(View.VISIBLE);
            this.moodRatingIcon4.setVisibility(View.VISIBLE);
            this.moodRatingIcon5.setVisibility(View.VISIBLE);
            this.moodRatingIcon6.setVisibility(View.VISIBLE);
            this.moodRatingIcon7.setVisibility(View.VISIBLE);
            this.moodRatingIcon8.setVisibility(View.VISIBLE);
            this.moodAnim1.setVisibility(View.GONE);
            this.moodAnim2.setVisibility(View.GONE);
            this.moodAnim3.setVisibility(View.GONE);
        }
    }

    /**
     * Logs an event carrying the tag before showing. Any exception, whether from logging or from
     * super.show(), is printed and swallowed, so a failure leaves the dialog unshown instead of
     * reaching the caller. A throw during logging also skips the show.
     */
    @Override
    public void show() {
        try {
            EventLogger.logEvent(
                    this.activity,
                    StringDecoder.decode("IWkFcjpfL24UdSdfAW9YZA==", "vrILeWQS"),
                    StringDecoder.decode("PGgbd18=", "TkOtpHhN") + this.tag
            );
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the owner. onMoodPicked gets the dialog's entry with the chosen mood, and
     * onAnimatedToggle gets the animating field each time the dialog is dismissed.
     */
    public interface MoodSelectionListener {
        void onMoodPicked(DiaryEntry entry);

        void onAnimatedToggle(boolean checked);
    }

    /** Mood faces 1 (kind 0); the tips card opens the mood tips (kind 1). */
    public static final class MoodChoiceListener implements View.OnClickListener {
        private final MoodDialog dialog;
        private final int kind;

        public MoodChoiceListener(MoodDialog dialog, int kind) {
            this.dialog = dialog;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            if (kind == 0) {
                dialog.pickMood(1);
            } else {
                // The info dialog opens over this one; this dialog stays open.
                new MoodInfoDialog(dialog.activity).show();
            }
        }
    }

    /** Mood faces 3 (kind 0) and 6 (kind 1); the header icon opens the mood packs (kind 2). */
    public static final class OptionToggleListener implements View.OnClickListener {
        private final MoodDialog dialog;
        private final int kind;

        public OptionToggleListener(MoodDialog dialog, int kind) {
            this.dialog = dialog;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            if (kind == 0) {
                dialog.pickMood(3);
            } else if (kind == 1) {
                dialog.pickMood(6);
            } else {
                // The tag travels to MoodSelectActivity, and this dialog closes, which also fires
                // DialogDismissListener.
                MoodSelectActivity.start(dialog.activity, dialog.tag);
                dialog.dismiss();
            }
        }
    }

    /** Mood faces 4 (kind 0) and 7 (kind 1); the done button hands the mood to the owner (kind 2). */
    public static final class ScoreToggleListener implements View.OnClickListener {
        private final MoodDialog dialog;
        private final int kind;

        public ScoreToggleListener(MoodDialog dialog, int kind) {
            this.dialog = dialog;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            if (kind == 0) {
                dialog.pickMood(4);
            } else if (kind == 1) {
                dialog.pickMood(7);
            } else if (dialog.selectionListener != null) {
                dialog.selectionListener.onMoodPicked(dialog.entry);
            }
        }
    }

    /** A tap outside the panel closes the dialog (kind 0); mood faces 5 (kind 1) and 8 (kind 2). */
    public static final class FilterToggleListener implements View.OnClickListener {
        private final MoodDialog dialog;
        private final int kind;

        public FilterToggleListener(MoodDialog dialog, int kind) {
            this.dialog = dialog;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            if (kind == 0) {
                // cancel() runs DialogCancelListener and, because Dialog.cancel also dismisses,
                // DialogDismissListener afterwards.
                dialog.cancel();
            } else if (kind == 1) {
                dialog.pickMood(5);
            } else {
                dialog.pickMood(8);
            }
        }
    }

    /** Back or a tap outside: the intro stops where it is. */
    public static final class DialogCancelListener implements DialogInterface.OnCancelListener {
        private final MoodDialog dialog;

        public DialogCancelListener(MoodDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCancel(DialogInterface di) {
            // A null token removes every pending runnable and message on this handler, stopping
            // staged intro steps and any pending bounce settle.
            dialog.handler.removeCallbacksAndMessages(null);
        }
    }

    /** The dialog closed: the owner hears whether the intro was still running. */
    public static final class DialogDismissListener implements DialogInterface.OnDismissListener {
        private final MoodDialog dialog;

        public DialogDismissListener(MoodDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onDismiss(DialogInterface di) {
            // Cleared again here because a dismiss can happen without a cancel, as after pickMood.
            dialog.handler.removeCallbacksAndMessages(null);
            if (dialog.selectionListener != null) {
                // The owner learns the animating state on every close, whatever caused it.
                dialog.selectionListener.onAnimatedToggle(dialog.animating);
            }
        }
    }
}
