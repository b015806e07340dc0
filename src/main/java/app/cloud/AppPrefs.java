package app.cloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config.MoodConfig;
import app.drive.GoogleSignInHelper;
import app.reminder.ExtendedJsonSource;
import app.settings.ThemeStyle;
import app.util5.ThemeUtils;
import app.analytics.AppUtils;
import billing2.BillingHelper;
import pro.ProStatus;
import model.JsonItem;
import model.ListItem;

public final class AppPrefs {

    public static boolean isAutoBackupEnabled(Context context) {
        return GoogleSignInHelper.hasRequiredScopes(context)
                && BillingHelper.hasMissingSkus()
                && getPrefs(context).getBoolean("enable_auto_backup", true);
    }

    public static synchronized SharedPreferences getPrefs(Context context) {
        try {
            return context.getSharedPreferences("App", Context.MODE_PRIVATE);
        } catch (NullPointerException e) {
            return context.getSharedPreferences("App", 0);
        }
    }

    public static String getBigDaysConfig(Context context, boolean give) {
        String config = getPrefs(context).getString("big_days_config", "");
        if (config.isEmpty() && give) {
            config = "[]";
        }
        return config;
    }

    public static int getDiaryDateType(Context context) {
        return getPrefs(context).getInt("diary_date_type", 1);
    }

    public static int getDiaryTimeType(Context context) {
        return getPrefs(context).getInt("diary_time_type", 0);
    }

    public static String getInspirationConfig(Context context) {
        String defaultValue = "[{\"id\":1,\"cover\":1},{\"id\":2,\"cover\":2},{\"id\":3,\"cover\":3},{\"id\":4,\"cover\":4},{\"id\":5,\"cover\":5},{\"id\":6,\"cover\":6}]";
        return getPrefs(context).getString("inspiration_config", defaultValue);
    }

    public static boolean isShowTimestampOpen(Context context) {
        return getPrefs(context).getBoolean("is_show_timestamp_open", false);
    }

    public static int getMoodStyleId(Context context) {
        int id = getPrefs(context).getInt("mood_iap_style_id", -1);
        if (id == -1) {
            return getPrefs(context).getInt("mood_style_id", 0);
        } else {
            if (!BillingHelper.hasMissingSkus()) {
                if (id > 0) {
                    ListItem item = MoodConfig.getInstance().getItemById(id, context);
                    if (item.type == 1 && (item instanceof JsonItem && !TextUtils.isEmpty(item.path)) && !ProStatus.isPro(item.path)) {
                        return id;
                    }
                }
                saveInt(context, -1, "mood_iap_style_id");
                return getPrefs(context).getInt("mood_style_id", 0);
            }
            return id;
        }
    }

    /** The mood pack the diary lists draw their moods with; a change redraws the tabs. */
    public static int getListStyle(Context context) {
        return getMoodStyleId(context);
    }

    // Other names the screens give these preferences.
    public static SharedPreferences get(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences prefs(Context context) {
        return getPrefs(context);
    }

    public static String getBigDays(Context context, boolean give) {
        return getBigDaysConfig(context, give);
    }

    public static int getDateStyle(Context context) {
        return getDiaryDateType(context);
    }

    /** The day the habit challenge last counted an entry (its first entry of that day). */
    public static long getLastCheckInTime(Context context) {
        return getTodayFirstDiaryTime(context);
    }

    /** The launcher screen's name for the challenge's last counted day. */
    public static long getChallengeStartTime(Context context) {
        return getTodayFirstDiaryTime(context);
    }

    public static long habitFinishTime(Context context) {
        return getTodayFirstDiaryTime(context);
    }

    public static boolean isFiveMinuteFreeOn(Context context) {
        return isOpenFiveMinuteFree(context);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        saveBoolean(context, key, value);
    }

    public static void putInt(Context context, int value, String key) {
        saveInt(context, value, key);
    }

    public static void putLong(Context context, String key, long value) {
        saveLong(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static void putString(Context context, String key, String value, long now) {
        saveStringWithTime(context, key, value, now);
    }

    public static int getThemeId(Context context) {
        int tempUnlockThemeId = getPrefs(context).getInt("unlock_temp_theme_id", 0);
        int id = getPrefs(context).getInt("theme_id", 1);
        if (tempUnlockThemeId > 0) {
            ThemeStyle themeStyle;
            themeStyle = ThemeUtils.getThemeById(tempUnlockThemeId, context);
            if (!BillingHelper.hasMissingSkus()) {
                if (themeStyle instanceof ExtendedJsonSource) {
                    if (!AppUtils.isUnlocked(context, (ExtendedJsonSource) themeStyle, "theme")) {
                        setUnlockTempThemeId(0, context);
                    } else {
                        return tempUnlockThemeId;
                    }
                } else {
                    setUnlockTempThemeId(0, context);
                }
            } else {
                return tempUnlockThemeId;
            }
        }
        return id;
    }

    // 当天第一次创建日记的时间
    public static long getTodayFirstDiaryTime(Context context) {
        try {
            return getPrefs(context).getLong("today_create_first_diary_time", 0L);
        } catch (ClassCastException e) {
            getPrefs(context).edit().remove("today_create_first_diary_time").apply();
        }
        return 0L;
    }

    public static boolean isDiarySortDefault(Context context) {
        return getPrefs(context).getInt("diary_sort_type", 0) == 0;
    }

    public static boolean isOpenFiveMinuteFree(Context context) {
        return getPrefs(context).getBoolean("open_five_minute_free", false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        long now = System.currentTimeMillis();
        getPrefs(context).edit().putBoolean(key, value).apply();
        if (now > 0) {
            getPrefs(context).edit().putLong(key.concat("_update_time"), now).apply();
        }
    }

    public static void saveInspirationConfig(Context context, String config) {
        saveString(context, "inspiration_config", config);
    }

    public static void saveInt(Context context, int value, String key) {
        getPrefs(context).edit().putInt(key, value).apply();
        getPrefs(context).edit().putLong(key.concat("_update_time"), System.currentTimeMillis()).apply();
    }

    public static void saveLong(Context context, String key, long value) {
        long now = System.currentTimeMillis();
        getPrefs(context).edit().putLong(key, value).apply();
        if (now > 0) {
            getPrefs(context).edit().putLong(key.concat("_update_time"), now).apply();
        }
    }

    // The ids of the backgrounds the user has looked at, as a JSON array.
    public static void saveViewedBackdrops(Context context, String json) {
        saveString(context, "viewed_backgrounds", json);
    }

    public static String getViewedBackdrops(Context context) {
        return getPrefs(context).getString("viewed_backgrounds", "[]");
    }

    public static void setUnlockTempThemeId(int themeId, Context context) {
        saveInt(context, themeId, "unlock_temp_theme_id");
    }

    // 保存String类型数据，并指定时间
    public static void saveStringWithTime(Context context, String key, String value, long now) {
        getPrefs(context).edit().putString(key, value).apply();
        if (now > 0) {
            getPrefs(context).edit().putLong(key.concat("_update_time"), now).apply();
        }
    }

    public static void saveString(Context context, String key, String value) {
        long now = System.currentTimeMillis();
        saveStringWithTime(context, key, value, now);
    }
}
