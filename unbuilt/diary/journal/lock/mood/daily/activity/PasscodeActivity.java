/*
 * Settings screen for the app lock. Each row starts UnlockActivity or PasscodeEditActivity for a
 * result, and onActivityResult applies the outcome to the shared AppLockSettings singleton and to
 * the row views. Most actions take two steps: UnlockActivity first confirms the current lock under
 * one request code, and its OK result then opens PasscodeEditActivity with a follow-up code and a
 * mode number (40005 leads to 40006 with mode 3, for example). Click handlers put switches back to
 * their old state right after launching, so the visible state changes only when a result comes
 * back. updateViews shows, hides or dims the dependent rows from the passcode-enabled flag, and
 * onCreate ends with a data check before AppSecurity.apply.
 */
package diary.journal.lock.mood.daily.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import e0.FingerprintHelper;

import fb.ActivityClickListener;

import app.base.BaseActivity;

import ia.IntegrityCheck;

import ic.IndexRange;

import na.AppSecurity;

import nc.Charsets;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Arrays;

import pb.AppLockSettings;
import pb.BiometricHelper;

import click.ClickListener;
import tb.DialogHelper;
import tb.ThemeTints;
import tb.ToastHandlerProxy;

import u5.StringLookup;

import z.PermissionCompat;

/**
 * The view fields are all assigned in initContentView and then read by the click listeners,
 * updateViews, onActivityResult and onResume. updateViews is first called only after every one of
 * them is set.
 */
public class PasscodeActivity extends BaseActivity {

    /**
     * Mirrors AppLockSettings.passcodeEnabled. It is set through updateViews and the layout click
     * handler, not by the user toggling it directly.
     */
    public SwitchCompat passcodeProtectSwitch;
    public TextView changePasscodeLayout;
    public View setUnlockPatternLayout;
    public TextView setUnlockPatternTv;
    public SwitchCompat patternSwitch;
    public TextView setPasscodeHintLayout;
    public TextView changeVerificationLayout;
    public TextView fingerprintTxt;
    public View fingerprintLayout;
    /**
     * Made non-clickable below, so only the fingerprint row's listener, activity results and
     * onResume change its state.
     */
    public SwitchCompat fingerprintSwitch;

    public static final int NO_ACTION = 0;

    @Override
    public void initConstants() {
        screenName = StringLookup.lookup("", "");
    }

    @Override
    public void initContentView(int layoutResID) {
        super.initContentView(layoutResID);

        ImageView backButton = findViewById(diary.journal.lock.mood.daily.R.id.iv_back);
        backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });
        ThemeTints.tintIcon(this, appTheme, backButton);
        TextView t = findViewById(diary.journal.lock.mood.daily.R.id.title);
        ThemeTints.tintTitle(this, appTheme, t);

        View passcodeProtectLayout = findViewById(diary.journal.lock.mood.daily.R.id.passcode_protect_layout);
        passcodeProtectLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                // An unchecked switch means protection is off, so a new passcode is created with
                // mode 0 under 40001. A checked switch means the current lock must be confirmed
                // under 40002 before it is turned off. Both branches keep the switch at its
                // current value, and onActivityResult flips it only on success.
                if (!passcodeProtectSwitch.isChecked()) {
                    PasscodeEditActivity.startForResult(PasscodeActivity.this, 40001, 0);
                    passcodeProtectSwitch.setChecked(false);
                } else {
                    UnlockActivity.startForResult(PasscodeActivity.this, 40002, true, -1);
                    passcodeProtectSwitch.setChecked(true);
                }
            }
        });
        // The row listener above reads this field only when clicked, so assigning it after the
        // listener is attached is fine.
        passcodeProtectSwitch = findViewById(diary.journal.lock.mood.daily.R.id.passcode_protect_switch);
        passcodeProtectSwitch.setOnClickListener(new ActivityClickListener(this, 0));
        TextView protectTV = findViewById(diary.journal.lock.mood.daily.R.id.protect_txt);
        ThemeTints.tintText(this, appTheme, protectTV);
        ThemeTints.tintItemBackground(appTheme, passcodeProtectLayout);
        ThemeTints.tintSwitch(appTheme, passcodeProtectSwitch);

        changePasscodeLayout = findViewById(diary.journal.lock.mood.daily.R.id.change_passcode_layout);
        changePasscodeLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                DialogHelper.logEvent(PasscodeActivity.this,
                        StringLookup.lookup("", ""), StringLookup.lookup("", ""));
                // Mode 1 asks UnlockActivity for the current lock. On OK, 40005 opens
                // PasscodeEditActivity with mode 3 under 40006, whose result only saves the
                // settings.
                UnlockActivity.startForResult(PasscodeActivity.this, 40005, true, 1);
            }
        });
        ThemeTints.tintItemBackground(appTheme, changePasscodeLayout);
        ThemeTints.tintText(this, appTheme, changePasscodeLayout);

        setUnlockPatternLayout = findViewById(diary.journal.lock.mood.daily.R.id.set_unlock_pattern_layout);
        setUnlockPatternLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                // With a pattern already set, the lock is confirmed under 40009 and the pattern is
                // then edited with mode 4 (40010). Without one, 40007 leads to mode 1 under 40008,
                // which marks the pattern as set.
                if (AppLockSettings.getInstance(PasscodeActivity.this).isPatternSet()) {
                    UnlockActivity.startForResult(PasscodeActivity.this, 40009, true, -1);
                } else {
                    UnlockActivity.startForResult(PasscodeActivity.this, 40007, true, -1);
                }
            }
        });
        setUnlockPatternTv = findViewById(diary.journal.lock.mood.daily.R.id.set_unlock_pattern_tv);
        patternSwitch = findViewById(diary.journal.lock.mood.daily.R.id.pattern_switch);
        patternSwitch.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                // A CompoundButton toggles itself before its click listener runs, so isChecked
                // here is the new state the user asked for. Turning it on goes through 40007, and
                // turning it off goes through 40011, which clears patternKey on OK. Either way the
                // switch is set back at once, and the result decides its final state.
                if (patternSwitch.isChecked()) {
                    DialogHelper.logEvent(PasscodeActivity.this,
                            StringLookup.lookup("", ""), StringLookup.lookup("", ""));
                    UnlockActivity.startForResult(PasscodeActivity.this, 40007, true, -1);
                    patternSwitch.setChecked(false);
                } else {
                    DialogHelper.logEvent(PasscodeActivity.this,
                            StringLookup.lookup("", ""), StringLookup.lookup("", ""));
                    UnlockActivity.startForResult(PasscodeActivity.this, 40011, true, -1);
                    patternSwitch.setChecked(true);
                }
            }
        });
        ThemeTints.tintItemBackground(appTheme, setUnlockPatternLayout);
        ThemeTints.tintText(this, appTheme, setUnlockPatternTv);
        ThemeTints.tintSwitch(appTheme, patternSwitch);

        setPasscodeHintLayout = findViewById(diary.journal.lock.mood.daily.R.id.set_passcode_hint_layout);
        setPasscodeHintLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                DialogHelper.logEvent(PasscodeActivity.this,
                        StringLookup.lookup("", ""), StringLookup.lookup("", ""));
                // On OK, 40012 opens the hint editor under 40013. It uses mode 2 when no hint is
                // stored and mode 5 when one exists.
                UnlockActivity.startForResult(PasscodeActivity.this, 40012, true, 2);
            }
        });
        ThemeTints.tintItemBackground(appTheme, setPasscodeHintLayout);
        ThemeTints.tintText(this, appTheme, setPasscodeHintLayout);

        changeVerificationLayout = findViewById(diary.journal.lock.mood.daily.R.id.change_verification_layout);
        changeVerificationLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                DialogHelper.logEvent(PasscodeActivity.this,
                        StringLookup.lookup("", ""), StringLookup.lookup("", ""));
                // On OK, 40014 opens PasscodeEditActivity with mode 7 under 40015, whose result
                // only saves the settings.
                UnlockActivity.startForResult(PasscodeActivity.this, 40014, true, 3);
            }
        });
        ThemeTints.tintItemBackground(appTheme, changeVerificationLayout);
        ThemeTints.tintText(this, appTheme, changeVerificationLayout);

        fingerprintTxt = findViewById(diary.journal.lock.mood.daily.R.id.fingerprint_txt);

        fingerprintLayout = findViewById(diary.journal.lock.mood.daily.R.id.enable_fingerprint_layout);
        fingerprintLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Logs one of two events depending on whether fingerprint unlock is currently on,
                // before any of the checks below.
                if (fingerprintSwitch.isChecked()) {
                    DialogHelper.logEvent(PasscodeActivity.this, StringLookup.lookup("", ""),
                            StringLookup.lookup("", ""));
                } else {
                    DialogHelper.logEvent(PasscodeActivity.this, StringLookup.lookup("", ""),
                            StringLookup.lookup("", ""));
                }
                // Fingerprint unlock depends on passcode protection. With protection off, only the
                // turn_on_x_first toast is shown.
                if (passcodeProtectSwitch.isChecked()) {
                    // Already enabled: the lock is confirmed under FINGERPRINT_ACTION_REMOVE
                    // (40004), and an OK result clears fingerprintEnabled and unchecks the switch.
                    if (fingerprintSwitch.isChecked()) {
                        fingerprintSwitch.setChecked(true);
                        UnlockActivity.startForResult(PasscodeActivity.this, FINGERPRINT_ACTION_REMOVE, true, -1);
                    } else {
                        // Without the permission, a request goes out under 3001 and this click
                        // ends. onRequestPermissionsResult resumes the add flow if the first
                        // permission comes back granted.
                        if (!BiometricHelper.getInstance(PasscodeActivity.this).hasPermission()) {
                            fingerprintSwitch.setChecked(false);
                            PermissionCompat.requestPermissions(PasscodeActivity.this,
                                    new String[]{StringLookup.lookup("", "")}, 3001);
                            return;
                        }
                        // Permission is granted but no fingerprint is enrolled. The
                        // fingerprint_notice toast is shown and nothing is launched.
                        if (!BiometricHelper.getInstance(PasscodeActivity.this).hasEnrolledFingerprints()) {
                            fingerprintSwitch.setChecked(false);
                            Toast toast = Toast.makeText(PasscodeActivity.this, getString(diary.journal.lock.mood.daily.R.string.fingerprint_notice), Toast.LENGTH_SHORT);
                            // Replace the toast's internal handler with a proxy
                            try {
                                // Two reflective steps: a field read from Toast gives an inner
                                // object, and a Handler field inside that object is wrapped in
                                // ToastHandlerProxy. A missing field or an access error is
                                // swallowed, and the toast is still shown with its normal handler.
                                Field field = Toast.class.getDeclaredField(StringLookup.lookup("", ""));
                                field.setAccessible(true);
                                Object tn = field.get(toast);
                                // If the inner object is null, nothing is wrapped and the toast is
                                // shown unchanged.
                                if (tn != null) {
                                    field = tn.getClass().getDeclaredField(StringLookup.lookup("", ""));
                                    field.setAccessible(true);
                                    field.set(tn, new ToastHandlerProxy((Handler) field.get(tn)));
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                            }
                            toast.show();
                            return;
                        }
                        // Every precondition is met. The switch stays off until the lock
                        // confirmation under FINGERPRINT_ACTION_ADD (40003) returns OK and
                        // onActivityResult turns it on.
                        fingerprintSwitch.setChecked(false);
                        UnlockActivity.startForResult(PasscodeActivity.this, FINGERPRINT_ACTION_ADD, true, -1);
                    }
                } else {
                    Toast toast = Toast.makeText(PasscodeActivity.this, String.format(getString(diary.journal.lock.mood.daily.R.string.turn_on_x_first), getString(diary.journal.lock.mood.daily.R.string.passcode_protect)), Toast.LENGTH_SHORT);
                    // Replace the toast's internal handler with a proxy
                    try {
                        // Same handler wrapping as in the enrollment branch, with failures ignored
                        // in the same way.
                        Field field = Toast.class.getDeclaredField(StringLookup.lookup("", ""));
                        field.setAccessible(true);
                        Object tn = field.get(toast);
                        if (tn != null) {
                            field = tn.getClass().getDeclaredField(StringLookup.lookup("", ""));
                            field.setAccessible(true);
                            field.set(tn, new ToastHandlerProxy((Handler) field.get(tn)));
                        }
                    } catch (NoSuchFieldException | IllegalAccessException ex) {
                    }
                    toast.show();
                }
            }
        });
        fingerprintSwitch = findViewById(diary.journal.lock.mood.daily.R.id.fingerprint_switch);
        // Taps land on fingerprintLayout instead, so the switch cannot drift out of step with
        // AppLockSettings.fingerprintEnabled through a direct toggle.
        fingerprintSwitch.setClickable(false);

        ThemeTints.tintText(this, appTheme, fingerprintTxt);
        ThemeTints.tintItemBackground(appTheme, fingerprintLayout);
        ThemeTints.tintSwitch(appTheme, fingerprintSwitch);

        // Initial row state comes from the stored settings.
        boolean passcodeEnabled = AppLockSettings.getInstance(this).passcodeEnabled;
        updateViews(passcodeEnabled);
        // This runs after updateViews, so when isPatternSet is true the label reads
        // change_unlock_pattern even in the disabled branch, where the row is hidden anyway.
        if (AppLockSettings.getInstance(this).isPatternSet()) {
            setUnlockPatternTv.setText(diary.journal.lock.mood.daily.R.string.change_unlock_pattern);
        }

        // Creates the FingerprintHelper on the helper's own context the first time it is needed.
        // The fingerprint row is then hidden when no hardware is detected.
        BiometricHelper biometricHelper = BiometricHelper.getInstance(this);
        if (biometricHelper.fingerprintManager == null) {
            Context context = biometricHelper.context;
            biometricHelper.fingerprintManager = new FingerprintHelper(context);
        }
        if (biometricHelper.fingerprintManager.isHardwareDetected()) {
            fingerprintLayout.setVisibility(View.VISIBLE);
        } else {
            fingerprintLayout.setVisibility(View.GONE);
        }
        // Reflects only the stored flag. onResume, which runs after onCreate, also requires
        // permission and enrolled fingerprints.
        fingerprintSwitch.setChecked(AppLockSettings.getInstance(this).fingerprintEnabled);
    }

    /**
     * Lays out the screen for the given protection state. When enabled, labels and the pattern
     * switch follow the stored patternKey and passcodeHint, with TextUtils.isEmpty treating null
     * as empty. When disabled, the dependent rows are hidden and the change-passcode and
     * fingerprint rows are dimmed to half alpha.
     */
    public final void updateViews(boolean passcodeEnabled) {
        int resId;
        TextView target;
        if (passcodeEnabled) {
            passcodeProtectSwitch.setChecked(true);
            changePasscodeLayout.setClickable(true);
            changePasscodeLayout.setEnabled(true);
            changePasscodeLayout.setAlpha(1f);
            fingerprintLayout.setAlpha(1f);
            setUnlockPatternLayout.setVisibility(View.VISIBLE);
            setPasscodeHintLayout.setVisibility(View.VISIBLE);
            changeVerificationLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(AppLockSettings.getInstance(this).patternKey)) {
                setUnlockPatternTv.setText(diary.journal.lock.mood.daily.R.string.set_unlock_pattern);
                patternSwitch.setChecked(false);
            } else {
                setUnlockPatternTv.setText(diary.journal.lock.mood.daily.R.string.change_unlock_pattern);
                patternSwitch.setChecked(true);
            }
            if (TextUtils.isEmpty(AppLockSettings.getInstance(this).passcodeHint)) {
                target = setPasscodeHintLayout;
                resId = diary.journal.lock.mood.daily.R.string.set_passcode_hint;
            } else {
                target = setPasscodeHintLayout;
                resId = diary.journal.lock.mood.daily.R.string.change_passcode_hint;
            }
        } else {
            // Only the views change here. Unchecking fingerprintSwitch does not touch
            // AppLockSettings.fingerprintEnabled.
            passcodeProtectSwitch.setChecked(false);
            changePasscodeLayout.setClickable(false);
            changePasscodeLayout.setEnabled(false);
            changePasscodeLayout.setAlpha(0.5f);

            fingerprintSwitch.setChecked(false);
            fingerprintLayout.setAlpha(0.5f);
            setUnlockPatternLayout.setVisibility(View.GONE);
            setPasscodeHintLayout.setVisibility(View.GONE);
            changeVerificationLayout.setVisibility(View.GONE);
            setUnlockPatternTv.setText(diary.journal.lock.mood.daily.R.string.set_unlock_pattern);
            resId = diary.journal.lock.mood.daily.R.string.set_passcode_hint;
            target = setPasscodeHintLayout;
        }
        // Both branches pick setPasscodeHintLayout as the target, so only the chosen string
        // differs.
        target.setText(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored. No switch needs undoing, because the click
        // handlers already reset them at launch.
        if (resultCode == RESULT_OK) {
            boolean updateTargets = false;
            switch (requestCode) {
                // The new-pattern confirmation passed, so the pattern editor opens in mode 1. Its
                // OK result arrives as 40008.
                case 40007: {
                    PasscodeEditActivity.startForResult(this, 40008, 1);
                    break;
                }
                case 40009: {
                    PasscodeEditActivity.startForResult(this, 40010, 4);
                    break;
                }
                // Clears the pattern, then falls through into the shared save below so the empty
                // key is persisted.
                case 40011: {
                    setUnlockPatternTv.setText(diary.journal.lock.mood.daily.R.string.set_unlock_pattern);
                    patternSwitch.setChecked(false);
                    AppLockSettings.getInstance(PasscodeActivity.this).patternKey = "";
                }
                // falls through to save the cleared pattern
                case 40010:
                case 40006:
                case 40015: {
                    AppLockSettings.getInstance(this).save(this);
                    break;
                }
                // A new pattern was stored. The label and switch flip to the set state, and
                // updateTargets makes the code after the switch notify UnlockActivity.
                case 40008: {
                    updateTargets = true;
                    setUnlockPatternTv.setText(diary.journal.lock.mood.daily.R.string.change_unlock_pattern);
                    patternSwitch.setChecked(true);
                    AppLockSettings.getInstance(this).save(this);
                    break;
                }
                // A new passcode was created in mode 0. Protection is enabled, all rows are shown,
                // and the lock change is broadcast through notifyLockChanged.
                case 40001: {
                    updateTargets = true;
                    AppLockSettings.getInstance(this).setPasscodeEnabled(this, true);
                    updateViews(true);
                    break;
                }
                // The current lock was confirmed, so protection is switched off and the dependent
                // rows are hidden. No notifyLockChanged is sent for this case.
                case 40002: {
                    AppLockSettings.getInstance(this).setPasscodeEnabled(this, false);
                    updateViews(false);
                    break;
                }
                case 40005: {
                    PasscodeEditActivity.startForResult(this, 40006, 3);
                    break;
                }
                // The hint-editor mode is chosen again from the stored hint: 2 when it is empty, 5
                // otherwise.
                case 40012: {
                    PasscodeEditActivity.startForResult(this, 40013, TextUtils.isEmpty(AppLockSettings.getInstance(this).passcodeHint) ? 2 : 5);
                    break;
                }
                case 40014: {
                    PasscodeEditActivity.startForResult(this, 40015, 7);
                    break;
                }
                // Recomputes the hint label from the hint as now stored, then persists it with
                // saveHint rather than save.
                case 40013: {
                    int resId = TextUtils.isEmpty(AppLockSettings.getInstance(this).passcodeHint) ?
                            diary.journal.lock.mood.daily.R.string.set_passcode_hint : diary.journal.lock.mood.daily.R.string.change_passcode_hint;
                    setPasscodeHintLayout.setText(resId);
                    AppLockSettings.getInstance(this).saveHint(this);
                    break;
                }
                // The confirmation for FINGERPRINT_ACTION_ADD passed, so the flag is stored before
                // the switch is checked.
                case 40003: {
                    AppLockSettings settings = AppLockSettings.getInstance(this);
                    settings.fingerprintEnabled = true;
                    settings.save(this);
                    fingerprintSwitch.setChecked(true);
                    break;
                }
                // The confirmation for FINGERPRINT_ACTION_REMOVE passed, so the flag is cleared
                // and saved.
                case 40004: {
                    AppLockSettings settings = AppLockSettings.getInstance(this);
                    settings.fingerprintEnabled = false;
                    settings.save(this);
                    fingerprintSwitch.setChecked(false);
                    break;
                }

            }
            // Only 40001 and 40008 set updateTargets.
            if (updateTargets) {
                UnlockActivity.notifyLockChanged(this);
            }
        }
    }

    /**
     * These values are both the request codes and the case labels in onActivityResult. Changing
     * one means changing both places.
     */
    private static final int FINGERPRINT_ACTION_REMOVE = 40004;
    private static final int FINGERPRINT_ACTION_ADD = 40003;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked. The flow continues only when the first permission
        // matches the looked-up name and the first grant result is PERMISSION_GRANTED; a denial
        // does nothing.
        if (permissions.length > 0 && StringLookup.lookup("", "").equals(permissions[0])
                && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            fingerprintSwitch.setChecked(false);
            UnlockActivity.startForResult(PasscodeActivity.this, FINGERPRINT_ACTION_ADD, true, -1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so revoking the permission or removing all fingerprints
        // outside the app shows the switch off, while the stored fingerprintEnabled flag is left
        // as it is.
        fingerprintSwitch.setChecked(
                BiometricHelper
                        .getInstance(this)
                        .hasPermission() && BiometricHelper.getInstance(this).hasEnrolledFingerprints() && BiometricHelper.getInstance(this).hasEnrolledFingerprints() &&
                        AppLockSettings.getInstance(PasscodeActivity.this).fingerprintEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int value;
        super.onCreate(savedInstanceState);
        // Builds every view before the check, so a failing check throws only after the layout is
        // already set up.
        initContentView(diary.journal.lock.mood.daily.R.layout.activity_passcode);
        IntegrityCheck integrity = IntegrityCheck.INSTANCE;
        // Verify a slice of the app data against the expected value
        try {
            IntegrityCheck current = IntegrityCheck.INSTANCE;
            // Takes the 31 characters from index 2679 to 2709 of the seed text, which matches the
            // length of the literal compared against below.
            String rawSrc = IntegrityCheck.readSeed(this).substring(2679, 2710);
            Charset charset = Charsets.a;
            byte[] src = rawSrc.getBytes(charset);

            byte[] dest = "f62e14c393d5e00c7beea759ab3adaa".getBytes(charset);
            // The parity of the current millisecond picks one of two comparisons.
            if (System.currentTimeMillis() % 2L == 0L) {
                boolean same = true;
                IndexRange range = IntegrityCheck.range;
                // The loop compares bytes from index 0 up to the index returned by range.lastIndex
                // for the bound src.length / 2, and stops at the first mismatch.
                int lastIndex = src.length / 2;
                lastIndex = range.lastIndex(0, lastIndex);

                if (0 <= lastIndex) {
                    int i = 0;
                    while (true) {
                        if (src[i] == dest[i]) {
                            if (i == lastIndex) break;
                            i++;
                        } else {
                            same = false;
                            break;
                        }
                    }
                }
                // 134217728 equals 0x8000000, so the XOR below is zero only on a match. On a
                // mismatch, 16 XOR 0x8000000 is nonzero and the failure path runs.
                if (same)
                    value = 134217728;
                else {
                    value = 16;
                }
                if ((value ^ 0x8000000) != 0) {
                    IntegrityCheck failing = IntegrityCheck.INSTANCE;
                    IntegrityCheck.fail();
                    throw null;
                }
            } else {
                // This branch compares the whole arrays, so a difference in length also counts as
                // a mismatch.
                if (!Arrays.equals(dest, src)) {
                    IntegrityCheck.fail();
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityCheck current = IntegrityCheck.INSTANCE;
            IntegrityCheck.fail();
            throw null;
        }
        // Reached only when the check passes, since every failure path above ends in a throw.
        AppSecurity.apply(this);
    }
}
