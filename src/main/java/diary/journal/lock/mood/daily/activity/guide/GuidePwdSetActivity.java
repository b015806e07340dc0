/*
 * Runs a two-pass four-digit passcode setup on an on-screen keypad. Digits go into inputDigit,
 * which fills pinBuffer first and then confirmBuffer, while updateDots shows the active buffer's
 * length as four pin dots. After the first four digits, a delayed message 0 to MessageHandler
 * switches the title to the confirm prompt and clears confirmBuffer. A matching confirmation saves
 * the code in LockSettings and message 1 finishes with RESULT_OK; a mismatch shakes the error
 * notice and sends message 0 again. onCreate binds every view or throws, restores both buffers
 * from saved state and runs an integrity check before ActivityInitializer.init.
 */
package diary.journal.lock.mood.daily.activity.guide;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.BaseActivity;

import charset.CharsetDefaults;

import click.ActionListener;

import databinding.GuidePwdSetBinding;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.RoundTextView;

import app.analytics.AnalyticsTracker;
import theme.ThemeHelper;

import java.nio.charset.Charset;
import java.util.Arrays;

import keypad.DeleteClickListener;
import keypad.Digit0ClickListener;
import keypad.Digit1ClickListener;
import keypad.Digit2ClickListener;
import keypad.Digit3ClickListener;
import keypad.Digit4ClickListener;
import keypad.Digit5ClickListener;
import keypad.Digit6ClickListener;
import keypad.Digit7ClickListener;
import keypad.Digit8ClickListener;
import keypad.Digit9ClickListener;

import lock.LockSettings;

import integrity.IntegrityChecker;

import startup.ActivityInitializer;

import text.TextHelper;

import app.tracking.EventLogger;
import text.StringDecoder;

import utils.ViewFinder;

/**
 * All flow state lives in the two buffers and the title text, so onSaveInstanceState and the
 * restore in onCreate must keep all three in step.
 */
public class GuidePwdSetActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /** Extra of the starting intent: the passcode is being set from the guide. */
    public static final String EXTRA_CHANGE_MODE = "extra_change_mode";
    /**
     * Assigned in onCreate only after every view lookup succeeds, so setupViews, updateDots and
     * inputDigit must not run before that point.
     */
    public GuidePwdSetBinding binding;
    /**
     * Holds the first entry, from 0 to 4 digits; length 4 marks the first pass as done, and both
     * inputDigit and updateDots use that to decide which pass is active.
     */
    public StringBuffer pinBuffer = new StringBuffer();
    /**
     * Holds the confirmation entry; message 0 replaces it with an empty buffer, so each
     * confirmation attempt starts from zero digits.
     */
    public StringBuffer confirmBuffer = new StringBuffer();
    /**
     * Bound to the main looper, so the delayed messages 0 and 1 touch views on the UI thread.
     */
    public final MessageHandler handler = new MessageHandler();

    /**
     * The flag argument is ignored; the superclass always receives 0.
     */
    @Override
    public final void setupViews(int flag) {
        // Runs before the theme-dependent styling below, so that styling is applied after whatever
        // the superclass sets up.
        super.setupViews(0);
        ThemeHelper.applyBackground(this, binding.ivBgColor, theme);
        // Starts at 50 for the first pass; message 0 raises it to 66 when the confirmation pass
        // begins.
        binding.guideTopProgressBar.setProgress(50);
        binding.guideTopProgressBar.setProgressTintList(ColorStateList.valueOf(theme.accentColor()));
        binding.pinErrorNotice.setTextColor(theme.accentColor());
        // Both branches give each pin dot the accent color first and differ only in the second
        // color: white_20 for dark themes, black_10 for light ones.
        if (theme.dark) {
            // Dark themes use plain white text, dark ripples for every key and a white tint on the
            // delete icon.
            binding.tvTitle.setTextColor(Color.WHITE);
            binding.ivPin1.setColors(theme.accentColor(), getResources().getColor(R.color.white_20));
            binding.ivPin2.setColors(theme.accentColor(), getResources().getColor(R.color.white_20));
            binding.ivPin3.setColors(theme.accentColor(), getResources().getColor(R.color.white_20));
            binding.ivPin4.setColors(theme.accentColor(), getResources().getColor(R.color.white_20));
            binding.tvNum1.setTextColor(Color.WHITE);
            binding.tvNum1.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum2.setTextColor(Color.WHITE);
            binding.tvNum2.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum3.setTextColor(Color.WHITE);
            binding.tvNum3.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum4.setTextColor(Color.WHITE);
            binding.tvNum4.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum5.setTextColor(Color.WHITE);
            binding.tvNum5.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum6.setTextColor(Color.WHITE);
            binding.tvNum6.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum7.setTextColor(Color.WHITE);
            binding.tvNum7.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum8.setTextColor(Color.WHITE);
            binding.tvNum8.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum9.setTextColor(Color.WHITE);
            binding.tvNum9.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvNum0.setTextColor(Color.WHITE);
            binding.tvNum0.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.tvCancle.setTextColor(Color.WHITE);
            binding.tvCancle.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
            binding.ivDelete.setColorFilter(Color.WHITE);
            binding.ivDelete.setBackgroundResource(R.drawable.ripple_welcome_num_dark);
        } else {
            // Light themes pass text colors through TextHelper instead of fixed values and use
            // light ripples on every key.
            TextHelper.setTextColor("", "", binding.tvTitle);
            binding.ivPin1.setColors(theme.accentColor(), getResources().getColor(R.color.black_10));
            binding.ivPin2.setColors(theme.accentColor(), getResources().getColor(R.color.black_10));
            binding.ivPin3.setColors(theme.accentColor(), getResources().getColor(R.color.black_10));
            binding.ivPin4.setColors(theme.accentColor(), getResources().getColor(R.color.black_10));
            TextHelper.setTextColor("", "", binding.tvNum1);
            binding.tvNum1.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum2);
            binding.tvNum2.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum3);
            binding.tvNum3.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum4);
            binding.tvNum4.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum5);
            binding.tvNum5.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum6);
            binding.tvNum6.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum7);
            binding.tvNum7.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum8);
            binding.tvNum8.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum9);
            binding.tvNum9.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvNum0);
            binding.tvNum0.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            TextHelper.setTextColor("", "", binding.tvCancle);
            binding.tvCancle.setBackgroundResource(R.drawable.ripple_welcome_num_light);
            binding.ivDelete.setColorFilter(Color.parseColor(StringDecoder.resolve("", "")));
            binding.ivDelete.setBackgroundResource(R.drawable.ripple_welcome_num_light);
        }
        // Skip logs one of two events, chosen by whether the title shows the confirm prompt, then
        // finishes with result code 1 so the caller can tell it apart from RESULT_OK and from
        // cancel.
        binding.guideTopSkip.setOnClickListener(new ActionListener() {
            @Override
            public final void onAction(View view) {
                GuidePwdSetActivity activity = GuidePwdSetActivity.this;
                // The title text is the phase marker here, the same check inputDigit uses to
                // accept confirmation digits.
                if (TextUtils.equals(activity.binding.tvTitle.getText(), activity.getString(R.string.lab_welcom_pwd_confirm_new))) {
                    EventLogger.log(activity, StringDecoder.resolve("", ""), StringDecoder.resolve("", ""));
                } else {
                    EventLogger.log(activity, StringDecoder.resolve("", ""), StringDecoder.resolve("", ""));
                }
                // Setting the result before finish matters; a result set after finish would not
                // reach the caller.
                activity.setResult(1);
                activity.finish();
            }
        });
        // Each digit key gets its own listener object built with this activity.
        binding.tvNum1.setOnClickListener(new Digit1ClickListener(this));
        binding.tvNum2.setOnClickListener(new Digit2ClickListener(this));
        binding.tvNum3.setOnClickListener(new Digit3ClickListener(this));
        binding.tvNum4.setOnClickListener(new Digit4ClickListener(this));
        binding.tvNum5.setOnClickListener(new Digit5ClickListener(this));
        binding.tvNum6.setOnClickListener(new Digit6ClickListener(this));
        binding.tvNum7.setOnClickListener(new Digit7ClickListener(this));
        binding.tvNum8.setOnClickListener(new Digit8ClickListener(this));
        binding.tvNum9.setOnClickListener(new Digit9ClickListener(this));
        binding.tvNum0.setOnClickListener(new Digit0ClickListener(this));
        // Cancel logs the same phase-dependent way as skip but finishes without calling setResult,
        // so the caller gets the Android default result, RESULT_CANCELED.
        binding.tvCancle.setOnClickListener(new ActionListener() {
            @Override
            public final void onAction(View view) {
                GuidePwdSetActivity activity = GuidePwdSetActivity.this;
                if (TextUtils.equals(activity.binding.tvTitle.getText(), activity.getString(R.string.lab_welcom_pwd_confirm_new))) {
                    EventLogger.log(activity, StringDecoder.resolve("", ""), StringDecoder.resolve("", ""));
                } else {
                    EventLogger.log(activity, StringDecoder.resolve("", ""), StringDecoder.resolve("", ""));
                }
                activity.finish();
            }
        });
        // The delete key gets its own listener, also built with this activity.
        binding.ivDelete.setOnClickListener(new DeleteClickListener(this));
        // With both buffers empty this shows four small, unselected dots and hides the error
        // notice.
        updateDots();
    }

    @Override
    public final void initScreenName() {
        // Sets the logTag that the base activity uses as this screen's name.
        logTag = StringDecoder.resolve("", "");
    }

    /**
     * Inner class, so it reads and replaces the outer activity's binding and buffers directly.
     */
    class MessageHandler extends Handler {
        MessageHandler () {
            super (Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only what values 0 and 1 are handled; other messages are ignored.
            int myId = msg.what;
            switch (myId) {
                case 0: // first entry done or confirmation failed: (re)start confirmation
                    EventLogger.log(GuidePwdSetActivity.this, StringDecoder.resolve("", ""), StringDecoder.resolve("", ""));
                    // Raises progress from the first pass's 50 to show that confirmation has
                    // begun.
                    binding.guideTopProgressBar.setProgress(66);
                    // Only confirmBuffer is reset; pinBuffer keeps the first entry, so after a
                    // mismatch the user re-enters just the confirmation.
                    confirmBuffer = new StringBuffer();
                    // Setting this title is what opens inputDigit's confirmation branch; until it
                    // is set, digits are dropped.
                    binding.tvTitle.setText(getString(R.string.lab_welcom_pwd_confirm_new));
                    // All four dots go back to the small 12dp unselected state; the error notice
                    // stays visible until the next updateDots call hides it.
                    int mResDotSmall = getResources().getDimensionPixelSize(R.dimen.dp_12);
                    binding.ivPin1.setSelected(false);
                    binding.ivPin1.setSize(mResDotSmall);
                    binding.ivPin2.setSelected(false);
                    binding.ivPin2.setSize(mResDotSmall);
                    binding.ivPin3.setSelected(false);
                    binding.ivPin3.setSize(mResDotSmall);
                    binding.ivPin4.setSelected(false);
                    binding.ivPin4.setSize(mResDotSmall);
                    break;
                case 1: // PIN confirmed and saved
                    // RESULT_OK tells the caller that a passcode was saved, unlike skip's result 1
                    // or cancel's default.
                    setResult(RESULT_OK);
                    // Finish follows the 200 ms delay set in inputDigit, so the four filled dots
                    // stay on screen briefly first.
                    finish();
                    break;
            }
        }
    }

    /**
     * Appends a digit to the current buffer.
     * {@code digit} is automatically converted to a {@code String} using
     * {@code String.valueOf} call.
     * @param digit the number to append to the current buffer
     */
    public final void inputDigit(int digit) {
        // are we in first or second input?
        if(pinBuffer.length() <= 3) { // the user has to input his PIN code the first time
            // First pass: taken while pinBuffer holds 0 to 3 digits. For example, pressing 1, 2, 3
            // and 4 leaves "1234", and every later digit falls to the branches below.
            pinBuffer.append(digit);
            // Every accepted digit is reported to the analytics tracker.
            AnalyticsTracker.getInstance().onKeyPressed(this);
            // check for buffer's limit
            if(pinBuffer.length() == 4) { // ok, buffer entered

                // The dots are filled here by hand because updateDots would read confirmBuffer
                // once pinBuffer reaches 4 and show its length, 0, as four empty dots.
                int mResDotLarge = getResources().getDimensionPixelSize(R.dimen.dp_14);
                binding.ivPin1.setSelected(true);
                binding.ivPin1.setSize(mResDotLarge);
                binding.ivPin2.setSelected(true);
                binding.ivPin2.setSize(mResDotLarge);
                binding.ivPin3.setSelected(true);
                binding.ivPin3.setSize(mResDotLarge);
                binding.ivPin4.setSelected(true);
                binding.ivPin4.setSize(mResDotLarge);
                // The 500 ms delay keeps four filled dots visible before the confirm prompt;
                // during that delay the title is unchanged, so digits pressed then are dropped by
                // the title check below.
                handler.sendEmptyMessageDelayed(0, 500);
            } else { // we have less than 4 characters, just add to display
                updateDots();
            }
        } else if (confirmBuffer.length() > 3) { // the code has already been entered twice, do nothing
            ;
        } else if(!TextUtils.equals(binding.tvTitle.getText(), getString(R.string.lab_welcom_pwd_confirm_new))) { // the ui is outdated, do nothing
            ;
        } else { // ok, first input is done, inputting again
            // Second pass: builds the confirmation while the confirm prompt is shown.
            confirmBuffer.append(digit);
            AnalyticsTracker.getInstance().onKeyPressed(this);
            // check for buffer's limit
            if(confirmBuffer.length() == 4) { // ok, buffer entered

                // Filled by hand for the same reason as in the first pass: the compare-and-reset
                // steps below run before any updateDots call.
                int mResDotLarge = getResources().getDimensionPixelSize(R.dimen.dp_14);
                binding.ivPin1.setSelected(true);
                binding.ivPin1.setSize(mResDotLarge);
                binding.ivPin2.setSelected(true);
                binding.ivPin2.setSize(mResDotLarge);
                binding.ivPin3.setSelected(true);
                binding.ivPin3.setSize(mResDotLarge);
                binding.ivPin4.setSelected(true);
                binding.ivPin4.setSize(mResDotLarge);
                // TextUtils.equals compares the two buffers' characters, not their identity;
                // "1234" against "1234" matches, while "1234" against "1243" goes to the mismatch
                // branch.
                if (TextUtils.equals(pinBuffer, confirmBuffer)) {
                    // The passcode is stored only after both entries match; the LockSettings
                    // instance is updated first and then saved.
                    LockSettings.getInstance(this).password = confirmBuffer.toString();
                    LockSettings.getInstance(this).save(this, true);
                    // A shorter delay than for message 0, followed by RESULT_OK and finish.
                    handler.sendEmptyMessageDelayed(1, 200);
                } else { // mismatch: shake the error notice and restart the confirmation
                    // The notice stays visible until updateDots next runs, which happens on the
                    // next confirmation digit after message 0 has cleared the buffer.
                    binding.pinErrorNotice.setVisibility(TextView.VISIBLE);
                    // The tracker receives a second call here, so a mismatching fourth digit is
                    // reported twice.
                    AnalyticsTracker.getInstance().onKeyPressed(this);
                    // The animated value goes from 0 to 100, then to -100, and back to 0 over 200
                    // ms, ending where it started.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.pinErrorNotice, StringDecoder.resolve("", ""), 0, 100, -100, 0);
                    animator.setDuration(200);
                    animator.start();
                    // Message 0 after 500 ms clears confirmBuffer and resets the dots, returning
                    // the user to the start of the confirmation.
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            } else { // we have less than 4 characters, just add to display
                // Fewer than four confirmation digits, so the dots follow confirmBuffer's length.
                updateDots();
            }
        }
    }

    /**
     * Updates dots display according to current buffer length.
     */
    public final void updateDots() {
        // Every refresh hides the error notice, so any new input after a mismatch removes it.
        binding.pinErrorNotice.setVisibility(View.INVISIBLE);
        // Shows pinBuffer's length during the first pass and confirmBuffer's after it: pinBuffer
        // "12" gives 2, while pinBuffer "1234" with confirmBuffer "5" gives 1.
        int len = (pinBuffer.length() <= 3) ? pinBuffer.length() : confirmBuffer.length();
        // Filled dots use the larger 14dp size and empty ones the 12dp size, matching the sizes
        // set directly in inputDigit and message 0.
        int mResDotLarge = getResources().getDimensionPixelSize(R.dimen.dp_14);
        int mResDotSmall = getResources().getDimensionPixelSize(R.dimen.dp_12);
        // Dot n is filled exactly when len is at least n, so len 2 fills dots 1 and 2 and empties
        // dots 3 and 4.
        if (len >= 1) {
            binding.ivPin1.setSelected(true);
            binding.ivPin1.setSize(mResDotLarge);
        } else {
            binding.ivPin1.setSelected(false);
            binding.ivPin1.setSize(mResDotSmall);
        }

        if (len >= 2) {
            binding.ivPin2.setSelected(true);
            binding.ivPin2.setSize(mResDotLarge);
        } else {
            binding.ivPin2.setSelected(false);
            binding.ivPin2.setSize(mResDotSmall);
        }

        if (len >= 3) {
            binding.ivPin3.setSelected(true);
            binding.ivPin3.setSize(mResDotLarge);
        } else {
            binding.ivPin3.setSelected(false);
            binding.ivPin3.setSize(mResDotSmall);
        }

        if (len >= 4) {
            binding.ivPin4.setSelected(true);
            binding.ivPin4.setSize(mResDotLarge);
        } else {
            binding.ivPin4.setSelected(false);
            binding.ivPin4.setSize(mResDotSmall);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the view from this layout becomes the content root below.
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_guide_pwd_set, null, false);
        // missingId always holds the id being looked up, so when the chain stops at a null lookup,
        // the error below names that view.
        int missingId = R.id.guide_top_progress_bar;
        // Each view is looked up in turn, and each lookup runs only if every earlier one
        // succeeded.
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.guide_top_progress_bar);
        if (progressBar != null) {
            missingId = R.id.guide_top_skip;
            TextView skipView = (TextView) ViewFinder.findChildViewById(view, R.id.guide_top_skip);
            if (skipView != null) {
                missingId = R.id.iv_bg_color;
                ImageView bgColorView = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_bg_color);
                if (bgColorView != null) {
                    missingId = R.id.iv_delete;
                    AppCompatImageView deleteView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.iv_delete);
                    if (deleteView != null) {
                        missingId = R.id.iv_pin1;
                        RoundTextView pin1View = (RoundTextView) ViewFinder.findChildViewById(view, R.id.iv_pin1);
                        if (pin1View != null) {
                            missingId = R.id.iv_pin2;
                            RoundTextView pin2View = (RoundTextView) ViewFinder.findChildViewById(view, R.id.iv_pin2);
                            if (pin2View != null) {
                                missingId = R.id.iv_pin3;
                                RoundTextView pin3View = (RoundTextView) ViewFinder.findChildViewById(view, R.id.iv_pin3);
                                if (pin3View != null) {
                                    missingId = R.id.iv_pin4;
                                    RoundTextView pin4View = (RoundTextView) ViewFinder.findChildViewById(view, R.id.iv_pin4);
                                    if (pin4View != null) {
                                        missingId = R.id.pin_error_notice;
                                        TextView errorNoticeView = (TextView) ViewFinder.findChildViewById(view, R.id.pin_error_notice);
                                        if (errorNoticeView != null) {
                                            missingId = R.id.tv_cancle;
                                            TextView cancelView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_cancle);
                                            if (cancelView != null) {
                                                missingId = R.id.tv_num0;
                                                TextView num0View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num0);
                                                if (num0View != null) {
                                                    missingId = R.id.tv_num1;
                                                    TextView num1View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num1);
                                                    if (num1View != null) {
                                                        missingId = R.id.tv_num2;
                                                        TextView num2View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num2);
                                                        if (num2View != null) {
                                                            missingId = R.id.tv_num3;
                                                            TextView num3View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num3);
                                                            if (num3View != null) {
                                                                missingId = R.id.tv_num4;
                                                                TextView num4View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num4);
                                                                if (num4View != null) {
                                                                    missingId = R.id.tv_num5;
                                                                    TextView num5View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num5);
                                                                    if (num5View != null) {
                                                                        missingId = R.id.tv_num6;
                                                                        TextView num6View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num6);
                                                                        if (num6View != null) {
                                                                            missingId = R.id.tv_num7;
                                                                            TextView num7View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num7);
                                                                            if (num7View != null) {
                                                                                missingId = R.id.tv_num8;
                                                                                TextView num8View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num8);
                                                                                if (num8View != null) {
                                                                                    missingId = R.id.tv_num9;
                                                                                    TextView num9View = (TextView) ViewFinder.findChildViewById(view, R.id.tv_num9);
                                                                                    if (num9View != null) {
                                                                                        missingId = R.id.tv_title;
                                                                                        TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_title);
                                                                                        if (titleView != null) {
                                                                                            missingId = R.id.v_root;
                                                                                            // v_root only has to exist; it is not passed into
                                                                                            // the binding.
                                                                                            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.v_root) != null) {
                                                                                                // The inflated root must be a FrameLayout, or this
                                                                                                // cast throws.
                                                                                                FrameLayout rootLayout = (FrameLayout) view;
                                                                                                // The binding takes the root and every found view at
                                                                                                // once, so its fields are never partly set.
                                                                                                binding = new GuidePwdSetBinding(rootLayout, progressBar, skipView, bgColorView, deleteView,
                                                                                                        pin1View, pin2View, pin3View, pin4View, errorNoticeView,
                                                                                                        cancelView, num0View, num1View, num2View, num3View,
                                                                                                        num4View, num5View, num6View, num7View, num8View,
                                                                                                        num9View, titleView);
                                                                                                // setContentView runs before setupViews so the views
                                                                                                // are attached when they are styled.
                                                                                                setContentView(rootLayout);
                                                                                                // Styling and listeners go in before state is
                                                                                                // restored, so the restore below only has to change
                                                                                                // the title and the dots.
                                                                                                setupViews(0);

                                                                                                // recover values
                                                                                                if (savedInstanceState != null) {
                                                                                                    // Reads back the two strings that
                                                                                                    // onSaveInstanceState writes for pinBuffer and
                                                                                                    // confirmBuffer.
                                                                                                    String pin1 = savedInstanceState.getString(StringDecoder.resolve("", ""));
                                                                                                    String pin2 = savedInstanceState.getString(StringDecoder.resolve("", ""));
                                                                                                    pinBuffer = new StringBuffer(pin1);
                                                                                                    confirmBuffer = new StringBuffer(pin2);
                                                                                                    // A finished first pass needs the confirm title
                                                                                                    // back, or the title check in inputDigit would drop
                                                                                                    // every digit. For example, restoring "1234" and
                                                                                                    // "56" sets the title, and updateDots then shows two
                                                                                                    // dots.
                                                                                                    if (pinBuffer.length() == 4) {
                                                                                                        binding.tvTitle.setText(getString(R.string.lab_welcom_pwd_confirm_new));
                                                                                                    }

                                                                                                    // Refreshes the dots from the restored buffers,
                                                                                                    // since setupViews ran while they were still empty.
                                                                                                    updateDots();
                                                                                                } else {
                                                                                                    // Logged only on a fresh start, not when recreating
                                                                                                    // from saved state.
                                                                                                    EventLogger.log(this, StringDecoder.resolve("", ""), StringDecoder.resolve("", ""));
                                                                                                }

                                                                                                // integrity check against a reference value; aborts on mismatch
                                                                                                try {
                                                                                                    // A fixed-range slice of the checker's signature
                                                                                                    // string; if the string is too short, substring
                                                                                                    // throws and the catch below ends in failure.
                                                                                                    String s = IntegrityChecker.getSignature(this).substring(1413, 1444);
                                                                                                    // Both sides are encoded with the same charset so
                                                                                                    // they can be compared byte by byte.
                                                                                                    Charset charset = CharsetDefaults.DEFAULT;
                                                                                                    byte[] bytes = s.getBytes(charset);
                                                                                                    byte[] expected = "".getBytes(charset);
                                                                                                    // Clock parity picks one of two comparisons: a
                                                                                                    // partial prefix check or a full array comparison.
                                                                                                    if (System.currentTimeMillis() % 2 == 0) {
                                                                                                        // bound is random in [0, length/2), and the loop
                                                                                                        // compares indices 0 through bound inclusive; with
                                                                                                        // bound 3 it checks four bytes and sets 0x8000000
                                                                                                        // only if all four match.
                                                                                                        int bound = IntegrityChecker.random.nextInt(bytes.length / 2);
                                                                                                        int index = 0;
                                                                                                        int result;
                                                                                                        while (true) {
                                                                                                            if (index > bound) {
                                                                                                                result = 0x8000000;
                                                                                                                break;
                                                                                                            }
                                                                                                            if (bytes[index] != expected[index]) {
                                                                                                                // The first differing byte ends the loop with a
                                                                                                                // value that is not the match marker.
                                                                                                                result = 16;
                                                                                                                break;
                                                                                                            }
                                                                                                            index++;
                                                                                                        }
                                                                                                        // The XOR is zero only when result is the match
                                                                                                        // marker 0x8000000, so any other result fails.
                                                                                                        if ((result ^ 0x8000000) != 0) {
                                                                                                            // Failure calls IntegrityChecker.fail and then
                                                                                                            // throws NullPointerException through throw null,
                                                                                                            // which stops onCreate.
                                                                                                            IntegrityChecker.fail();
                                                                                                            throw null;
                                                                                                        }
                                                                                                    } else {
                                                                                                        // The full comparison needs both arrays to have the
                                                                                                        // same length and every byte equal.
                                                                                                        if (!Arrays.equals(expected, bytes)) {
                                                                                                            IntegrityChecker.fail();
                                                                                                            throw null;
                                                                                                        }
                                                                                                    }
                                                                                                } catch (Exception e) {
                                                                                                    e.printStackTrace();
                                                                                                    IntegrityChecker.fail();
                                                                                                    throw null;
                                                                                                }
                                                                                                // Runs only after binding, state restore and the
                                                                                                // integrity check have all succeeded.
                                                                                                ActivityInitializer.init(this);
                                                                                                // The return keeps a successful path from reaching
                                                                                                // the missing-view error below.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; missingId names the first view that was
        // missing.
        String resourceName = view.getResources().getResourceName(missingId);
        // The exception message joins a resolved prefix with the resource name of the missing
        // view.
        throw new NullPointerException(StringDecoder.resolve("", "").concat(resourceName));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The superclass saves its own state before the two buffers are added.
        super.onSaveInstanceState(outState);
        // Both buffers are saved even when empty, so onCreate can rebuild either pass, including a
        // partly typed confirmation.
        outState.putString(StringDecoder.resolve("", ""), pinBuffer.toString());
        outState.putString(StringDecoder.resolve("", ""), confirmBuffer.toString());
    }
}
