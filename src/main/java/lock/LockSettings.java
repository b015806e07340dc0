package lock;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app lock: whether it is on, the PIN (password) or pattern that opens it, fingerprint use,
 * and the ways to recover it (a security e-mail, or a security question and its answer).
 * Kept as the "passcode_config" JSON in the "App" preferences.
 */
public class LockSettings {
    private static final String PREFS = "App";
    private static final String KEY = "passcode_config";

    /** The loaded settings; set to null to have the next get() read them again (after a restore or reset). */
    public static LockSettings cached;

    public boolean isOpenPasscodeProtect;
    public boolean isFingerprintEnable;
    /** The PIN; empty when the lock is a pattern. */
    public String password = "";
    /** The pattern as its dot numbers; empty when the lock is a PIN. */
    public String pattern = "";
    /** The security e-mail that gets a code when the PIN or pattern is forgotten. */
    public String email = "";
    public String securityQuestionAnswer = "";
    /** Which security question (its position in the list) the answer belongs to. */
    public String securityQuestion = "";
    /** The device's id (Settings.Secure.ANDROID_ID), sent with a recovery-code request. */
    public String deviceId = "";

    public static synchronized LockSettings getInstance(Context context) {
        if (cached == null) {
            cached = new LockSettings();
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            cached.deviceId = androidId != null ? androidId : "";
            cached.read(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return cached;
    }

    public static LockSettings get(Context context) {
        return getInstance(context);
    }

    public static LockSettings load(Context context) {
        return getInstance(context);
    }

    private void read(Context context) {
        String json = prefs(context).getString(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            isOpenPasscodeProtect = obj.optBoolean("isOpenPasscodeProtect", false);
            isFingerprintEnable = obj.optBoolean("isFingerprintEnable", false);
            password = obj.optString("password", "");
            pattern = obj.optString("pattern", "");
            email = obj.optString("email", "");
            securityQuestionAnswer = obj.optString("securityQuestionAnswer", "");
            securityQuestion = obj.optString("securityQuestion", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Reads the saved settings again when reload is set (a lock screen changed them). */
    public LockSettings refresh(Context context, boolean reload) {
        if (reload) {
            read(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return this;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Writes the settings; a lock that is off keeps no PIN, pattern or recovery data. */
    public void save(Context context) {
        if (!isOpenPasscodeProtect) {
            isFingerprintEnable = false;
            password = "";
            pattern = "";
            email = "";
            securityQuestionAnswer = "";
            securityQuestion = "";
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("isOpenPasscodeProtect", isOpenPasscodeProtect);
            obj.put("isFingerprintEnable", isFingerprintEnable);
            obj.put("password", password);
            obj.put("pattern", pattern);
            obj.put("email", email);
            obj.put("securityQuestionAnswer", securityQuestionAnswer);
            obj.put("securityQuestion", securityQuestion);
            prefs(context).edit()
                    .putString(KEY, obj.toString())
                    .putLong(KEY + "_update_time", System.currentTimeMillis())
                    .apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Turns the lock on or off and saves. */
    public void save(Context context, boolean enabled) {
        isOpenPasscodeProtect = enabled;
        save(context);
    }

    /** Writes what a lock reset left (the new PIN or pattern, set after the code was recovered); the lock stays on. */
    public void clearLock(Context context) {
        save(context);
    }

    /** Whether the lock is on. */
    public boolean getEnabled() {
        return isOpenPasscodeProtect;
    }

    /** Whether the lock is a pattern (else a PIN). */
    public boolean isLockEnabled() {
        return !TextUtils.isEmpty(pattern);
    }

    public boolean isSet() {
        return isLockEnabled();
    }

    public boolean isEnabled() {
        return isLockEnabled();
    }

    public boolean getFingerprintEnabled() {
        return isFingerprintEnable;
    }

    /** The security question's answer, which opens the lock reset. */
    public String getPasscode() {
        return securityQuestionAnswer;
    }

    /** The security question the answer is for. */
    public String getType() {
        return securityQuestion;
    }

    public String getContact() {
        return email;
    }

    public String getNewPasscode() {
        return securityQuestionAnswer;
    }

    public void setNewPasscode(String answer) {
        securityQuestionAnswer = answer;
    }

    public String getPendingPasscode() {
        return securityQuestionAnswer;
    }

    public void setPendingPasscode(String answer) {
        securityQuestionAnswer = answer;
    }

    public String getSelectedOption() {
        return securityQuestion;
    }

    public void setSelectedOption(String question) {
        securityQuestion = question;
    }

    /** Whether the lock is a pattern (else a PIN). */
    public boolean isPatternLock() {
        return isLockEnabled();
    }

    /** Turns the lock on or off and saves. */
    public void setEnabled(Context context, boolean enabled) {
        save(context, enabled);
    }

    /** Turns the lock on or off and saves. */
    public void setPasscodeEnabled(Context context, boolean enabled) {
        save(context, enabled);
    }
}
