package app.util5;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.tracking.EventLogger;
import app.utils.AppUtils;

import text.StringDecoder;

public final class PrefsHelper {

    public static synchronized SharedPreferences getPrefs(Activity activity) {
        try {
            return activity.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        } catch (NullPointerException error) {
            return activity.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        }
    }

    public static void saveValue(Context context, String key, String value) {
        AppUtils.logCommon(key, value);
        EventLogger.log(context, key, value);
    }

    public static void storeValue(Context context, String key, String value) {
        EventLogger.log(context, key, value);
    }
}
