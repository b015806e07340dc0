package diary.journal.lock.mood.daily.activity.setting;

import app.base.BaseActivity;

import app.tracking.EventLogger;

import app.cloud.AppPrefs;
import app.util5.PrefsHelper;

import app.dialog.ClickDispatcher2;

import app.util5.ColorTints;
import app.util5.ToastHelper;

import lock.LockSettings;
import lock.LockStateManager;

import auth.BiometricAuth;

import startup.ActivityInitializer;
import app.lifecycle.ActivityTracker;

import click.ClickListener;

import app.util3.AnalyticsLogger;

import androidx.core.app.ActivityCompat;

import text.StringDecoder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.UnlockActivity;

public class PasscodeActivity extends BaseActivity {

    @Override
    public final void setupContentView(int i) {
        super.setupContentView(R.layout.activity_app_lock_passcode);
        PrefsHelper
                .getPrefs(this)
                .edit()
                .putBoolean("is_show_five_min_free_red_point", false)
                .apply();

        findViewById(R.id.iv_back).setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                finish();
            }
        });

        ColorTints.setImageFilterTheme(theme, PasscodeActivity.this, findViewById(R.id.iv_back));
        ColorTints.setTextColorFromTheme(this, theme, findViewById(R.id.tv_title));

        findViewById(R.id.layout_passcode).setBackgroundTintList(ColorStateList.valueOf(theme.getShadowColorOpaque()));

        optionsLayout = findViewById(R.id.password_option_layout);
        headerText = findViewById(R.id.tv_passcode_header);
        optionsLayout.setBackgroundTintList(ColorStateList.valueOf(theme.getShadowColorOpaque()));
        passcodeRow = findViewById(R.id.passcode_layout);
        passcodeRow.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                EventLogger.logEvent(
                        PasscodeActivity.this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                );
                passcodeSwitch.performClick();
            }
        });

        digitsRadio = findViewById(R.id.radio_digits);
        letterRadio = findViewById(R.id.radio_letter);

        pinText = findViewById(R.id.tv_pin);
        pinText.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                if (passcodeSwitch.isChecked()) {
                    String value = StringDecoder.decode("", "");
                    String logValue = StringDecoder.decode("", "");
                    EventLogger.logEvent(
                            PasscodeActivity.this,
                            value,
                            logValue
                    );
                    UnlockActivity.launch(
                            PasscodeActivity.this,
                            40005,
                            true,
                            1
                    );
                } else {
                    ToastHelper toastHelper = new ToastHelper();
                    PasscodeActivity passcodeActivity = PasscodeActivity.this;
                    toastHelper.showToast(passcodeActivity, 0, String.format(passcodeActivity.getString(R.string.turn_on_tip), PasscodeActivity.this.getString(R.string.txt_passcode)));
                }
            }
        });
        pinText.setTextColor(ColorTints.resolveIconColor(this, theme));

        patternText = findViewById(R.id.tv_patten);
        patternText.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                if (passcodeSwitch.isChecked()) {
                    EventLogger.logEvent(
                            PasscodeActivity.this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );

                    UnlockActivity.launch(
                            PasscodeActivity.this,
                            40009,
                            true,
                            1
                    );
                } else {
                    ToastHelper toastHelper = new ToastHelper();
                    PasscodeActivity passcodeActivity = PasscodeActivity.this;
                    toastHelper.showToast(passcodeActivity, 0, String.format(passcodeActivity.getString(R.string.turn_on_tip), PasscodeActivity.this.getString(R.string.txt_passcode)));
                }
            }
        });
        patternText.setTextColor(ColorTints.resolveIconColor(this, theme));

        passwordText = findViewById(R.id.tv_password);
        passwordText.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                if (passcodeSwitch.isChecked()) {
                    EventLogger.logEvent(
                            PasscodeActivity.this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );

                    if (LockSettings.getInstance(PasscodeActivity.this).isPatternLock()) {
                        UnlockActivity.launch(
                                PasscodeActivity.this,
                                40009,
                                true,
                                1
                        );
                    } else {
                        UnlockActivity.launch(
                                PasscodeActivity.this,
                                40005,
                                true,
                                1
                        );
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper();
                    PasscodeActivity passcodeActivity = PasscodeActivity.this;
                    toastHelper.showToast(passcodeActivity, 0, String.format(passcodeActivity.getString(R.string.turn_on_tip), PasscodeActivity.this.getString(R.string.txt_passcode)));
                }
            }
        });

        ColorTints.tintBackground(theme, passwordText);
        passwordText.setTextColor(theme.getPrimaryColorInt());

        ColorTints.setTextColorFromTheme(this, theme, findViewById(R.id.tv2));

        securityQuestionText = findViewById(R.id.tv_security_question);
        securityQuestionText.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                if (passcodeSwitch.isChecked()) {
                    EventLogger.logEvent(
                            PasscodeActivity.this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );

                    UnlockActivity.launch(
                            PasscodeActivity.this,
                            40020,
                            true,
                            6
                    );
                } else {
                    ToastHelper toastHelper = new ToastHelper();
                    PasscodeActivity passcodeActivity = PasscodeActivity.this;
                    toastHelper.showToast(passcodeActivity, 0, String.format(passcodeActivity.getString(R.string.turn_on_tip), PasscodeActivity.this.getString(R.string.txt_passcode)));
                }
            }
        });
        ColorTints.tintBackground(theme, securityQuestionText);
        securityQuestionText.setTextColor(ColorTints.resolveIconColor(this, theme));

        lockTimeoutText = findViewById(R.id.tv_lock_timeout);
        lockTimeoutText.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                if (passcodeSwitch.isChecked()) {
                    EventLogger.logEvent(
                            PasscodeActivity.this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );

                    UnlockActivity.launch(
                            PasscodeActivity.this,
                            40014,
                            true,
                            3
                    );
                } else {
                    ToastHelper toastHelper = new ToastHelper();
                    PasscodeActivity passcodeActivity = PasscodeActivity.this;
                    toastHelper.showToast(passcodeActivity, 0, String.format(passcodeActivity.getString(R.string.turn_on_tip), PasscodeActivity.this.getString(R.string.txt_passcode)));
                }
            }
        });
        ColorTints.tintBackground(theme, lockTimeoutText);
        lockTimeoutText.setTextColor(ColorTints.resolveIconColor(this, theme));

        passcodeSwitch = findViewById(R.id.passcode_switch);
        passcodeSwitch.setOnClickListener(new ClickDispatcher2(this, 21));
        passcodeSwitch.setClickable(false);

        TextView passcodeLabel = findViewById(R.id.tv_passcode);
        passcodeLabel.setTextColor(ColorTints.resolveIconColor(this, theme));
        ColorTints.tintSwitch(theme, passcodeSwitch);

        biometricLabel = findViewById(R.id.tv_biometric);

        biometricRow = findViewById(R.id.biometric_layout);
        biometricRow.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                if (passcodeSwitch.isChecked()) {
                    EventLogger.logEvent(
                            PasscodeActivity.this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );
                    if (biometricSwitch.isChecked()) {
                        EventLogger.logEvent(
                                PasscodeActivity.this,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                        );
                    } else {
                        EventLogger.logEvent(
                                PasscodeActivity.this,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                        );
                    }
                    if (!biometricSwitch.isChecked()) {
                        if (!LockStateManager.getInstance(PasscodeActivity.this).hasBiometricPermission()) {
                            biometricSwitch.setChecked(false);
                            String L = StringDecoder.decode("", "");
                            ActivityCompat.requestPermissions(PasscodeActivity.this, new String[]{L}, 3001);
                        } else if (!LockStateManager.getInstance(PasscodeActivity.this).isBiometricAvailable()) {
                            biometricSwitch.setChecked(false);
                            new ToastHelper().showToast(PasscodeActivity.this, 0, getString(R.string.device_not_support_biometric));
                        } else {
                            LockSettings lockSettings = LockSettings.getInstance(PasscodeActivity.this);
                            lockSettings.isFingerprintEnable = true;
                            lockSettings.save(PasscodeActivity.this);
                            biometricSwitch.setChecked(true);
                            new ToastHelper().showToast(PasscodeActivity.this, 0, getString(R.string.biometric_enabled));
                        }
                    } else if (LockStateManager.getInstance(PasscodeActivity.this).isBiometricAvailable()) {
                        LockSettings lockSettings = LockSettings.getInstance(PasscodeActivity.this);
                        lockSettings.isFingerprintEnable = false;
                        lockSettings.save(PasscodeActivity.this);
                        biometricSwitch.setChecked(false);
                        new ToastHelper().showToast(PasscodeActivity.this, 0, getString(R.string.biometric_disabled));
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper();
                    PasscodeActivity passcodeActivity = PasscodeActivity.this;
                    toastHelper.showToast(passcodeActivity, 0, String.format(passcodeActivity.getString(R.string.turn_on_tip), PasscodeActivity.this.getString(R.string.txt_passcode)));
                }
            }
        });

        biometricSwitch = findViewById(R.id.switch_biometric);
        biometricSwitch.setClickable(false);
        biometricLabel.setTextColor(ColorTints.resolveIconColor(this, theme));
        biometricRow.setBackgroundTintList(ColorStateList.valueOf(theme.getShadowColorOpaque()));
        ColorTints.tintSwitch(theme, biometricSwitch);

        TextView freeTrialLabel = findViewById(R.id.tv_free_trial);

        freeTrialRow = findViewById(R.id.free_trial_layout);
        freeTrialRow.setOnClickListener(new FreeTrialListener(this));

        freeTrialSwitch = findViewById(R.id.free_trial_switch);
        freeTrialSwitch.setClickable(false);
        freeTrialSwitch.setFocusable(false);
        freeTrialSwitch.setChecked(AppPrefs.isOpenFiveMinuteFree(this));

        freeTrialLabel.setTextColor(ColorTints.resolveIconColor(this, theme));
        freeTrialRow.setBackgroundTintList(ColorStateList.valueOf(theme.getShadowColorOpaque()));
        ColorTints.tintSwitch(theme, freeTrialSwitch);

        updatePasscodeState(LockSettings.getInstance(this).isOpenPasscodeProtect);

        // The biometric helper is created lazily on first use
        LockStateManager lockStateManager = LockStateManager.getInstance(this);
        if (lockStateManager.biometricAuth == null) {
            lockStateManager.biometricAuth = new BiometricAuth(lockStateManager.context);
        }
        if (lockStateManager.biometricAuth.isSupported()) {
            biometricRow.setVisibility(View.VISIBLE);
        } else {
            biometricRow.setVisibility(View.GONE);
        }

        biometricSwitch.setChecked(LockSettings.getInstance(this).isFingerprintEnable);
    }

    public final void updatePasscodeState(boolean enabled) {
        if (enabled) {
            passcodeSwitch.setChecked(true);
            freeTrialRow.setAlpha(1.0f);
            if (theme.dark) {
                headerText.setAlpha(0.15f);
            } else {
                headerText.setAlpha(0.5f);
            }

            optionsLayout.setAlpha(1.0f);
            passwordText.setAlpha(1.0f);
            pinText.setAlpha(1.0f);
            patternText.setAlpha(1.0f);
            letterRadio.setAlpha(1.0f);
            digitsRadio.setAlpha(1.0f);
            passwordText.setText(getString(R.string.turn_off_passcode));
        } else {
            passcodeSwitch.setChecked(false);
            biometricSwitch.setChecked(false);
            freeTrialSwitch.setChecked(false);
            freeTrialRow.setAlpha(theme.getAlphaRatio());
            if (theme.dark) {
                headerText.setAlpha(0.05f);
            } else {
                headerText.setAlpha(0.3f);
            }

            passwordText.setAlpha(theme.getAlphaRatio());
            optionsLayout.setAlpha(theme.getAlphaRatio());
            pinText.setAlpha(theme.getAlphaRatio());
            patternText.setAlpha(theme.getAlphaRatio());
            letterRadio.setAlpha(theme.getAlphaRatio());
            digitsRadio.setAlpha(theme.getAlphaRatio());
            passwordText.setText(getString(R.string.turn_on_passcode));
            AppPrefs.saveBoolean(this, "open_five_minute_free", false);
        }
        refreshRadioButtons();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(R.layout.activity_app_lock_passcode);

        ActivityInitializer.init(this);
        ActivityTracker.init(this);
    }

    @Override
    public final void initViews() {
        logTag = StringDecoder.decode("", "");
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 != -1) {
            if (i2 != 0) {
                return;
            }
        } else {
            if (i == 40001) {
                LockSettings.getInstance(this).setEnabled(this, true);
                updatePasscodeState(true);

                int needOpenFreeTime = PrefsHelper
                        .getPrefs(this)
                        .getBoolean("collect_passcode_event", true) ? 1 : 0;

                if (needOpenFreeTime == 1) {
                    PrefsHelper
                            .getPrefs(this)
                            .edit()
                            .putBoolean("collect_passcode_event", false)
                            .apply();
                    EventLogger.logEvent(
                            this,
                            PrefsHelper.getEventName(this),
                            StringDecoder.decode("", "")
                    );

                    String opFreeTimeValue = StringDecoder.decode("", "");
                    StringDecoder.decode("", "");

                    AnalyticsLogger.logEvent(
                            this,
                            opFreeTimeValue
                    );
                }

                new ToastHelper().showToast(this, 0, getString(R.string.passcode_delist));
                return;
            }
            if (i == 40002) {
                LockSettings.getInstance(this).setEnabled(this, false);
                updatePasscodeState(false);
                return;
            } else if (i == 40003) {
                LockSettings lockSettings = LockSettings.getInstance(this);
                lockSettings.isFingerprintEnable = true;
                lockSettings.save(this);
                biometricSwitch.setChecked(true);
                return;
            } else if (i == 40004) {
                LockSettings lockSettings = LockSettings.getInstance(this);
                lockSettings.isFingerprintEnable = false;
                lockSettings.save(this);
                biometricSwitch.setChecked(false);
                return;
            } else if (i == 40005) {
                PasscodeEditActivity.launch(this, 40006, 3);
                return;
            } else if (i == 40006 || i == 40008 || i == 40010) {
                refreshRadioButtons();
                LockSettings.getInstance(this).save(this);
                return;
            } else if (i == 40007) {
                PasscodeEditActivity.launch(this, 40008, 1);
                return;
            } else if (i == 40009) {
                PasscodeEditActivity.launch(this, 40010, 4);
                refreshRadioButtons();
                return;
            } else if (i == 40011) {
                LockSettings.getInstance(this).securityQuestion = "";
                LockSettings.getInstance(this).save(this);
                return;
            } else if (i == 40014) {
                PasscodeEditActivity.launch(this, 40015, 7);
                return;
            } else if (i == 40015 || i == 40019 || i == 40021) {
                LockSettings.getInstance(this).save(this);
                return;
            } else if (i == 40016) {
                PasscodeEditActivity.launch(this, 40017, 6);
                return;
            } else if (i == 40018) {
                PasscodeEditActivity.launch(this, 40019, 8);
                return;
            } else if (i == 40020) {
                PasscodeEditActivity.launch(this, 40021, 9);
                return;
            }
            return;
        }
        if (i2 == 0 && (i == 40005 || i == 40009)) {
            refreshRadioButtons();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (strArr.length > 0 && StringDecoder.decode("", "").equals(strArr[0])
                && iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
            biometricSwitch.setChecked(false);
            UnlockActivity.launch(
                    PasscodeActivity.this,
                    40003,
                    true,
                    -1
            );
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (LockStateManager.getInstance(this).hasBiometricPermission() && LockStateManager.getInstance(this).isBiometricAvailable()) {
            if (!LockStateManager.getInstance(this).isBiometricAvailable()) {
                biometricSwitch.setChecked(false);
            } else {
                biometricSwitch.setChecked(LockSettings.getInstance(PasscodeActivity.this).isFingerprintEnable);
            }
        } else {
            biometricSwitch.setChecked(false);
        }

        if (LockSettings.getInstance(PasscodeActivity.this).isOpenPasscodeProtect) {
            if (LockSettings.getInstance(PasscodeActivity.this).isPatternLock()) {
                digitsRadio.setChecked(true);
                letterRadio.setChecked(false);
            } else {
                digitsRadio.setChecked(false);
                letterRadio.setChecked(true);
            }
        } else {
            digitsRadio.setChecked(false);
            letterRadio.setChecked(false);
        }
    }

    public final void refreshRadioButtons() {
        if (LockSettings.getInstance(PasscodeActivity.this).isOpenPasscodeProtect) {
            if (LockSettings.getInstance(PasscodeActivity.this).isPatternLock()) {
                digitsRadio.setChecked(true);
                letterRadio.setChecked(false);
            } else {
                digitsRadio.setChecked(false);
                letterRadio.setChecked(true);
            }
        } else {
            digitsRadio.setChecked(false);
            letterRadio.setChecked(false);
        }
    }

    public static final int DEFAULT_MODE = 0;
    public View passcodeRow;
    public RadioButton digitsRadio;
    public RadioButton letterRadio;
    public TextView pinText;
    public TextView patternText;
    public TextView passwordText;
    public TextView securityQuestionText;
    public TextView lockTimeoutText;
    public SwitchCompat passcodeSwitch;
    public View biometricRow;
    public TextView biometricLabel;
    public SwitchCompat biometricSwitch;
    public View freeTrialRow;
    public SwitchCompat freeTrialSwitch;
    public LinearLayout optionsLayout;
    public TextView headerText;
}
