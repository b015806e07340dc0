package app.util5;

import android.content.Context;
import android.content.SharedPreferences;

import text.StringDecoder;

public final class PrefsHelper2 {
    public static SharedPreferences getPreferences(Context context) {
        try {
            return context.getSharedPreferences(StringDecoder.decode("", ""), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return context.getSharedPreferences(StringDecoder.decode("", ""), 0);
        }
    }

    public static boolean isFlagEnabled(Context context) {
        return getPreferences(context)
                .getBoolean(StringDecoder.decode("", ""), true);
    }

    public static void disableFlag(Context context) {
        getPreferences(context)
                .edit()
                .putBoolean(StringDecoder.decode("", ""), false)
                .apply();
    }
}
