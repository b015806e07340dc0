package app.passcode;

import app.analytics.MoodAnimStep;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.callback.DelegatingClickListener;
import app.callback.DialogListener;
import click.ClickListener;
import compat.ResourceCompat;
import app.dialog.ActionClickListener;
import app.dialog.MessageDialog2;
import startup.AnalyticsHelper;
import lock.LockSettings;
import app.startup.StartupInitializer;
import style.ViewStyler;
import app.tracking.EventLogger;
import app.util5.ColorTints;
import app.util5.KeyboardHeightObserver;
import app.util5.ToastHelper;

import text.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.guide.GuideTopView;
import diary.journal.lock.mood.daily.activity.setting.PasscodeEditActivity;
import diary.journal.lock.mood.daily.view.RoundRectView;

import java.util.regex.Pattern;

public class PasscodeEmailFragment extends BaseFragment {
    public View continueButton;
    public TextView errorView;
    public EditText emailField;
    public TextView hintView;
    public ImageView iconView;
    public int initialHeight = 0;
    public int heightDiff = 0;
    public boolean firstLaunch = true;
    public boolean confirmed = false;
    // Records the window height once, then the height change when the keyboard opens
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            PasscodeEmailFragment fragment = PasscodeEmailFragment.this;
            if (fragment.initialHeight == 0 || fragment.heightDiff == 0) {
                if (fragment.activity == null) {
                    return;
                }
                Rect rect = new Rect();
                fragment.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                int i2 = fragment.initialHeight;
                if (i2 == 0) {
                    fragment.initialHeight = height;
                } else if (i2 != height) {
                    fragment.heightDiff = Math.abs(i2 - height);
                }
            }
        }
    };
    public TextView titleView;
    public TextView subtitleView;
    public NestedScrollView scrollView;
    public View divider;
    public TextView submitButton;
    public GuideTopView topView;
    public RoundRectView borderView;
    public boolean submitEnabled = true;
    public int mode = 0;

    @Override // app.base.BaseFragment
    public final void onPause() {
        super.onPause();
        Activity activity = this.activity;
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override // app.base.BaseFragment
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt(StringDecoder.decode("", ""), this.mode);
    }

    @Override // app.base.BaseFragment
    public final void onAttached() {
        this.tag = StringDecoder.decode("", "");
    }

    public final void handleBack() {
        InputMethodManager inputMethodManager;
        Activity activity = this.activity;
        if (activity != null && (inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode("", ""))) != null) {
            EditText editText = this.emailField;
            if (editText != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        int i = this.mode;
        if (i == 0) {
            BaseActivity baseActivity = this.activity;
            if (baseActivity instanceof PasscodeEditActivity) {
                PasscodeEditActivity passcodeEditActivity = (PasscodeEditActivity) baseActivity;
                passcodeEditActivity.mode = 10;
                passcodeEditActivity.fragmentType = 3;
                passcodeEditActivity.showFragment(true);
                return;
            }
            return;
        }
        if (i == 1) {
            if (this.confirmed) {
                this.activity.finish();
                return;
            }
            this.confirmed = true;
            new MessageDialog2(this.activity, R.string.settings_passcode_title, R.string.settings_passcode_dialog_msg, R.string.exit, new BackDialogListener(this)).show();
        }
    }

    public final void setSubmitEnabled(boolean z) {
        if (z) {
            this.submitEnabled = true;
            this.submitButton.setBackgroundResource(R.drawable.btn_round_bg1);
            this.submitButton.setTextColor(ResourceCompat.getColor(this.activity, R.color.white_80));
            this.submitButton.setClickable(false);
            ColorTints.tintByTheme(this.activity.theme, this.submitButton);
            this.iconView.setVisibility(8);
            this.continueButton.setVisibility(8);
            return;
        }
        if (this.submitEnabled) {
            this.submitButton.setBackgroundResource(R.drawable.btn_round_primary_bg);
            this.submitButton.setBackgroundTintList(ColorStateList.valueOf(this.activity.theme.getPrimaryColorInt()));
            TextView v4Text = this.submitButton;
            ViewStyler.styleButton(this.activity.theme, v4Text);
            this.submitButton.setClickable(true);
            this.iconView.setVisibility(0);
            this.continueButton.setVisibility(0);
        }
        this.submitEnabled = false;
    }

    @Override // app.base.BaseFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.initialHeight = 0;
        this.heightDiff = 0;
        this.firstLaunch = true;
        if (bundle != null) {
            this.mode = bundle.getInt(StringDecoder.decode("", ""));
        } else if (getArguments() != null) {
            this.mode = getArguments().getInt(StringDecoder.decode("", ""));
        }
        this.listener = new DialogListener(this, 3);
        Activity activity = this.activity;
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
        Context context = getContext();
        StartupInitializer.init(context);
        AnalyticsHelper.init(context);
    }

    @Override // app.base.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_passcode_email, viewGroup, false);
        GuideTopView guideTopView = (GuideTopView) inflate.findViewById(R.id.topview);
        this.topView = guideTopView;
        guideTopView.setBackOnClickListener(new ClickListener() {
            @Override // app.click.ClickListener
            public final void onViewClick(View view) {
                PasscodeEmailFragment.this.handleBack();
            }
        });
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        this.titleView = textView;
        ColorTints.setTextColorFromTheme(this.activity, this.activity.theme, textView);
        TextView textView2 = (TextView) inflate.findViewById(R.id.subtitle);
        this.subtitleView = textView2;
        textView2.setTextColor(ColorTints.resolveIconColor(this.activity, this.activity.theme));
        TextView textView3 = (TextView) inflate.findViewById(R.id.hint);
        this.hintView = textView3;
        textView3.setTextColor(ColorTints.resolveIconColor(this.activity, this.activity.theme));
        RoundRectView roundRectView = (RoundRectView) inflate.findViewById(R.id.expand_line);
        this.borderView = roundRectView;
        roundRectView.setBorderColor(ColorTints.resolveTextColor(this.activity, this.activity.theme.dark));
        EditText editText = (EditText) inflate.findViewById(R.id.only_email_et);
        this.emailField = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                PasscodeEmailFragment.this.errorView.setVisibility(8);
                PasscodeEmailFragment.this.scrollView.fullScroll(130);
                PasscodeEmailFragment.this.setSubmitEnabled(editable == null || editable.length() <= 0);
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        ColorTints.setHintColor(this.activity.theme, this.emailField);
        this.emailField.setTextColor(ColorTints.resolveIconColor(this.activity, this.activity.theme));
        this.divider = inflate.findViewById(R.id.sparator_line);
        this.continueButton = inflate.findViewById(R.id.sparator_view);
        this.iconView = (ImageView) inflate.findViewById(R.id.redirect_icon);
        ColorTints.setImageFilterTheme(this.activity.theme, this.activity, this.iconView);
        this.continueButton.setOnClickListener(new ActionClickListener(this, 4));
        this.errorView = (TextView) inflate.findViewById(R.id.verify_error_tx);
        TextView textView4 = (TextView) inflate.findViewById(R.id.verify_bt);
        this.submitButton = textView4;
        textView4.setOnClickListener(new ClickListener() {
            @Override // app.click.ClickListener
            public final void onViewClick(View view) {
                PasscodeEmailFragment fragment = PasscodeEmailFragment.this;
                if (fragment.submitButton.getText().equals(fragment.getString(R.string.task_reset))) {
                    if (fragment.mode == 1) {
                        EventLogger.log(fragment.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else {
                        EventLogger.log(fragment.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                } else if (fragment.mode == 0) {
                    EventLogger.log(fragment.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    EventLogger.log(fragment.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                int i2 = fragment.mode;
                if (i2 == 0 || i2 == 1) {
                    if (!TextUtils.isEmpty(fragment.emailField.getText().toString().trim())) {
                        String trim = fragment.emailField.getText().toString().trim();
                        if (trim != null && trim.length() > 5) {
                            Pattern pattern = Patterns.EMAIL_ADDRESS;
                            if (pattern == null || pattern.matcher(trim).matches()) {
                                LockSettings.get(fragment.activity).email = fragment.emailField.getText().toString().trim();
                                fragment.activity.setResult(-1);
                                fragment.activity.finish();
                                return;
                            }
                        }
                    }
                    new ToastHelper().showToast(fragment.activity, 0, fragment.getString(R.string.check_email));
                }
            }
        });
        this.scrollView = (NestedScrollView) inflate.findViewById(R.id.scrollview);
        int i = this.mode;
        if (i == 0 || i == 1) {
            this.errorView.setVisibility(8);
            if (this.mode == 1) {
                this.topView.setSkipColor(this.activity.theme);
                this.topView.setDefaultBackColor(this.activity.theme);
                this.topView.setProgressBarVisibility(8);
                this.topView.setBackVisibility(0);
                this.topView.setSkipVisibility(8);
                this.titleView.setText(R.string.settings_passcode_recovery_title);
                LockSettings.get(this.activity).getClass();
                this.emailField.setText("");
                this.emailField.setHint(StringDecoder.decode("", ""));
                this.submitButton.setText(R.string.task_reset);
            } else {
                this.topView.setSkipVisibility(0);
                this.topView.setProgressBarVisibility(8);
                this.topView.setSkipColor(this.activity.theme);
                this.topView.setDefaultBackColor(this.activity.theme);
                this.topView.post(new MoodAnimStep(this, 4));
                this.titleView.setText(R.string.settings_passcode_recovery_title);
                this.emailField.setText("");
                this.emailField.setHint(StringDecoder.decode("", ""));
                this.submitButton.setText(R.string.task_reset);
                setSubmitEnabled(true);
            }
            this.subtitleView.setText(R.string.settings_passcode_recovery_hint);
            this.hintView.setText(R.string.email_hint);
            float textWidth = this.hintView.getPaint().measureText(getString(R.string.email_hint));
            int dimension = (int) (getResources().getDimension(R.dimen.dp_25) + textWidth);
            this.borderView.setSpaceWidth(dimension);
            EventLogger.log(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        this.topView.applyTheme(this.activity.theme);
        new KeyboardHeightObserver(this.scrollView).listener = new DelegatingClickListener(this, 5);
        return inflate;
    }
}
