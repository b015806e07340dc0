/*
 * Wraps one private SharedPreferences file that holds the app's flags, counters, timestamps and
 * JSON id lists, behind static getters and setters. Every accessor goes through getPrefs, and many
 * public methods are aliases that forward to another accessor unchanged. Writes use apply, so the
 * in-memory values change at once and reach disk asynchronously. Id lists are kept as JSON array
 * strings: readIdList turns a missing or unparsable entry into an empty array, and listContains
 * compares entries as longs. saveValue and storeValue write nothing to preferences and only
 * forward to the logging classes.
 */
package app.util5;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.tracking.EventLogger;
import app.analytics.AppUtils;

import text.StringDecoder;

public final class PrefsHelper {

    /**
     * Synchronized on the class. Both branches make the same call, so a NullPointerException from
     * the first attempt leads to one identical retry, and a second one propagates to the caller.
     */
    public static synchronized SharedPreferences getPrefs(Context activity) {
        try {
            return activity.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        } catch (NullPointerException error) {
            return activity.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        }
    }

    /**
     * Writes no preference: the pair goes to AppUtils.logCommon and then to EventLogger.
     */
    public static void saveValue(Context context, String key, String value) {
        AppUtils.logCommon(key, value);
        EventLogger.log(context, key, value);
    }

    /**
     * Only calls EventLogger, skipping the AppUtils call that saveValue makes.
     */
    public static void storeValue(Context context, String key, String value) {
        EventLogger.log(context, key, value);
    }
    /**
     * Public, unlike the other keys, so code outside this class can use this entry directly.
     */
    public static final String KEY_RETENTION_START_TIME = "retention_start_time";
    private static final String KEY_LAST_AD_SHOW_TIME = "last_interstitial_show_time";
    private static final String KEY_NEW_USER = "is_new_user";
    private static final String KEY_GUIDE_FINISHED = "guide_finished";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String KEY_RED_POINT_CLICKS = "red_point_click_count";
    private static final String KEY_SHOW_RED_POINT = "show_red_point";
    private static final String KEY_STICKER_VIEW_LIST = "sticker_view_list";
    private static final String KEY_THEME_VIEW_LIST = "theme_view_list";
    private static final String KEY_RESTORED_DATA = "has_restored_data";
    private static final String KEY_CONTINUITY_DAY = "continuity_day";
    private static final String KEY_CUSTOM_STICKERS = "custom_sticker_list";
    private static final String KEY_CUSTOM_BACKDROPS = "custom_bg_list";
    private static final String KEY_RECENT_STICKERS = "recent_sticker_list";
    private static final String KEY_RATE_COUNTER = "rate_counter";
    /**
     * Used as a prefix: saveInspirationShowDate appends the prompt id, giving one entry per id.
     */
    private static final String KEY_INSPIRATION_SHOW_DATE = "inspairation_detail_show_date_";
    private static final String KEY_HABIT_CARD_SHOWN = "habit_card_shown";
    private static final String KEY_PASSWORD_SET = "is_password_set";
    private static final String KEY_USED_TEXT_STYLE = "have_use_text_style";
    private static final String KEY_USED_VOICE_TO_TEXT = "have_use_voice_to_text";
    private static final String KEY_BACKUP_STARTED = "have_start_backup";
    private static final String KEY_ACHIEVEMENT_FLAG = "have_unlock_achievement";
    private static final String KEY_HABIT_THEME_ID = "habit_reward_theme_id";
    private static final String KEY_USED_REMINDER_IDS = "used_reminder_ids";
    private static final String KEY_SHOW_LOCK_ICON = "show_preview_lock_icon";
    private static final String KEY_ACHIEVEMENT_NEW = "is_mine_achievement_show_new";
    private static final String KEY_FAQ_RED_POINT = "faq_show_red_point";
    private static final String KEY_EXPORT_RED_POINT = "setting_export_show_red_point";
    private static final String KEY_FIVE_MIN_FREE_RED_POINT = "is_show_five_min_free_red_point";
    private static final String KEY_UPDATE_VERSION = "update_version";
    private static final String KEY_UPDATE_SEEN_VERSION = "update_seen_version";

    /**
     * getPreferences, prefs, get, getSharedPrefs and getDefaultPrefs all return exactly what
     * getPrefs returns.
     */
    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences prefs(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences get(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        return getPrefs(context);
    }

    // The preferences file of older versions, read once to move values out of it.
    public static SharedPreferences getLegacyPrefs(Context context) {
        // Opened directly from the package name plus _preferences rather than through getPrefs.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // The time the last full-screen ad was shown.
    public static long getLastShowTime(Context context) {
        // Returns 0 when no time was ever stored. getLastShownTime and setLastShownTime forward to
        // this getter and its setter.
        return getPrefs(context).getLong(KEY_LAST_AD_SHOW_TIME, 0L);
    }

    public static void setLastShowTime(Context context, long time) {
        getPrefs(context).edit().putLong(KEY_LAST_AD_SHOW_TIME, time).apply();
    }

    public static long getLastShownTime(Context context) {
        return getLastShowTime(context);
    }

    public static void setLastShownTime(Context context, long time) {
        setLastShowTime(context, time);
    }

    public static boolean isNewUser(Context context) {
        // Defaults to false, so a user counts as old until setNewUser(true) has been applied.
        return getPrefs(context).getBoolean(KEY_NEW_USER, false);
    }

    public static void setNewUser(Context context, boolean newUser) {
        getPrefs(context).edit().putBoolean(KEY_NEW_USER, newUser).apply();
    }

    // The analytics group of the user: new users and the others are counted apart.
    public static String getUserGroup(Context context) {
        // Returns new_user when the flag is true and old_user otherwise. getUserType,
        // getEventName, getLaunchLabel, getEventCategory and analyticsKey all return this same
        // string.
        return isNewUser(context) ? "new_user" : "old_user";
    }

    public static String getUserType(Context context) {
        return getUserGroup(context);
    }

    public static String getEventName(Context context) {
        return getUserGroup(context);
    }

    public static String getLaunchLabel(Context context) {
        return getUserGroup(context);
    }

    public static String getEventCategory(Context context) {
        return getUserGroup(context);
    }

    public static String analyticsKey(Context context) {
        return getUserGroup(context);
    }

    /**
     * Takes the flag before the context; setGuideFinished takes them the other way round and
     * forwards here.
     */
    public static void setGuideCompleted(boolean completed, Context context) {
        getPrefs(context).edit().putBoolean(KEY_GUIDE_FINISHED, completed).apply();
    }

    public static void setGuideFinished(Context context, boolean finished) {
        setGuideCompleted(finished, context);
    }

    public static void setVersionCode(Context context, String versionCode) {
        // The version code is stored as a String, so it must be read back with getString.
        getPrefs(context).edit().putString(KEY_VERSION_CODE, versionCode).apply();
    }

    // How often the home menu's red point was opened; it shows while this is 0.
    public static int redPointCount(Context context) {
        return getPrefs(context).getInt(KEY_RED_POINT_CLICKS, 0);
    }

    public static void setRedPointClicked(Context context, boolean clicked) {
        // true writes the stored count plus one, so a count of 2 becomes 3; false resets the count
        // to 0.
        getPrefs(context).edit().putInt(KEY_RED_POINT_CLICKS, clicked ? redPointCount(context) + 1 : 0).apply();
    }

    public static void setShowRedPoint(Context context, boolean show) {
        // Kept under its own key; this flag is not derived from the click count.
        getPrefs(context).edit().putBoolean(KEY_SHOW_RED_POINT, show).apply();
    }

    // The sticker ids the user has seen, as a JSON array.
    public static void saveSeenList(Context context, String json) {
        // Replaces the whole stored string; nothing here checks that it is valid JSON.
        getPrefs(context).edit().putString(KEY_STICKER_VIEW_LIST, json).apply();
    }

    public static boolean hasRestoredData(Context context) {
        // Defaults to false when nothing was stored.
        return getPrefs(context).getBoolean(KEY_RESTORED_DATA, false);
    }

    public static int getContinuityDay(Context context) {
        return getPrefs(context).getInt(KEY_CONTINUITY_DAY, 0);
    }

    /**
     * Takes the day before the context, the reverse of most setters here.
     */
    public static void setContinuityDay(int day, Context context) {
        getPrefs(context).edit().putInt(KEY_CONTINUITY_DAY, day).apply();
    }

    public static void saveCustomStickers(Context context, String json) {
        getPrefs(context).edit().putString(KEY_CUSTOM_STICKERS, json).apply();
    }

    public static void saveCustomBackdrops(Context context, String json) {
        getPrefs(context).edit().putString(KEY_CUSTOM_BACKDROPS, json).apply();
    }

    // The ids of the user's own backgrounds, as a JSON array.
    public static String getCustomBackgroundJson(Context context) {
        // The default of [] means a missing entry parses as an empty JSON array.
        return getPrefs(context).getString(KEY_CUSTOM_BACKDROPS, "[]");
    }

    // The ids of the recently used stickers, as a JSON array.
    public static String getRecentStickers(Context context) {
        // Defaults to [] like the background list, so a missing entry parses as empty.
        return getPrefs(context).getString(KEY_RECENT_STICKERS, "[]");
    }

    public static void saveRecentStickers(Context context, String json) {
        getPrefs(context).edit().putString(KEY_RECENT_STICKERS, json).apply();
    }

    public static int getRateCounter(Context context) {
        // Defaults to 0; saveRateCounter takes the counter before the context.
        return getPrefs(context).getInt(KEY_RATE_COUNTER, 0);
    }

    public static void saveRateCounter(int counter, Context context) {
        getPrefs(context).edit().putInt(KEY_RATE_COUNTER, counter).apply();
    }

    // When the one-hour retention offer started (0: not yet).
    public static long getRetentionStartTime(Context context) {
        // Defaults to 0. retentionStartTime, getLastTimestamp and lastUpdateTime all return this
        // same value.
        return getPrefs(context).getLong(KEY_RETENTION_START_TIME, 0L);
    }

    public static long retentionStartTime(Context context) {
        return getRetentionStartTime(context);
    }

    public static long getLastTimestamp(Context context) {
        return getRetentionStartTime(context);
    }

    public static long lastUpdateTime(Context context) {
        return getRetentionStartTime(context);
    }

    // The day a writing prompt's detail was last shown.
    public static void saveInspirationShowDate(int id, Context context) {
        // Stores the current epoch milliseconds under the prefix plus the id, so each prompt keeps
        // its own timestamp. markDetailShown forwards here.
        getPrefs(context).edit().putLong(KEY_INSPIRATION_SHOW_DATE + id, System.currentTimeMillis()).apply();
    }

    public static void markDetailShown(int id, Context context) {
        saveInspirationShowDate(id, context);
    }

    public static boolean isHabitCardShown(Context context) {
        return getPrefs(context).getBoolean(KEY_HABIT_CARD_SHOWN, false);
    }

    public static void setHabitCardShown(Context context) {
        // Only ever writes true; no method here clears the flag.
        getPrefs(context).edit().putBoolean(KEY_HABIT_CARD_SHOWN, true).apply();
    }

    public static boolean isPasswordSet(Context context) {
        // Like the three flags below, this defaults to false when the key was never written, and
        // this class has no setter for it.
        return getPrefs(context).getBoolean(KEY_PASSWORD_SET, false);
    }

    public static boolean hasUsedTextStyle(Context context) {
        return getPrefs(context).getBoolean(KEY_USED_TEXT_STYLE, false);
    }

    public static boolean hasUsedVoiceToText(Context context) {
        return getPrefs(context).getBoolean(KEY_USED_VOICE_TO_TEXT, false);
    }

    public static boolean hasBackupStartup(Context context) {
        return getPrefs(context).getBoolean(KEY_BACKUP_STARTED, false);
    }

    public static void setAchievementFlag(Context context, boolean flag) {
        getPrefs(context).edit().putBoolean(KEY_ACHIEVEMENT_FLAG, flag).apply();
    }

    // The theme the habit challenge rewarded; it counts as seen.
    public static void updateTheme(int themeId, Context context) {
        // Saves the rewarded theme id and also adds it to the viewed list, so isThemeViewed
        // returns true for it afterwards.
        getPrefs(context).edit().putInt(KEY_HABIT_THEME_ID, themeId).apply();
        markThemeViewed(themeId, context);
    }

    private static JSONArray readIdList(Context context, String key) {
        try {
            // A missing entry reads as [], and a value that is not a JSON array yields a new empty
            // array instead of an exception, so callers never receive null.
            return new JSONArray(getPrefs(context).getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static boolean listContains(JSONArray array, long id) {
        for (int i = 0; i < array.length(); i++) {
            // optLong gives 0 for an entry it cannot read as a number, so such an entry matches id
            // 0.
            if (array.optLong(i) == id) {
                return true;
            }
        }
        return false;
    }

    public static void markThemeViewed(int themeId, Context context) {
        JSONArray viewed = readIdList(context, KEY_THEME_VIEW_LIST);
        // Appends only when the id is absent, so this method never adds a duplicate, and nothing
        // is written when the id is already present.
        if (!listContains(viewed, themeId)) {
            viewed.put(themeId);
            getPrefs(context).edit().putString(KEY_THEME_VIEW_LIST, viewed.toString()).apply();
        }
    }

    public static boolean isThemeViewed(int themeId, Context context) {
        // hasTheme forwards here, so both give the same answer.
        return listContains(readIdList(context, KEY_THEME_VIEW_LIST), themeId);
    }

    public static boolean hasTheme(int themeId, Context context) {
        return isThemeViewed(themeId, context);
    }

    // The reminder texts already shown, so the next reminder picks another one.
    public static ArrayList<Integer> getReminderIds(Context context) {
        JSONArray array = readIdList(context, KEY_USED_REMINDER_IDS);
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optInt turns an unreadable entry into 0 instead of throwing, so the result has the
            // same length as the stored array.
            ids.add(array.optInt(i));
        }
        return ids;
    }

    public static void saveReminderIds(Context context, ArrayList<Integer> ids) {
        // Replaces the whole list, keeping the elements in order; an empty list stores [].
        getPrefs(context).edit().putString(KEY_USED_REMINDER_IDS, new JSONArray(ids).toString()).apply();
    }

    public static boolean shouldShowLockIcon(Context context) {
        // Defaults to true, so the lock icon shows until false has been stored.
        return getPrefs(context).getBoolean(KEY_SHOW_LOCK_ICON, true);
    }

    public static void setShowLockIcon(Context context, boolean show) {
        getPrefs(context).edit().putBoolean(KEY_SHOW_LOCK_ICON, show).apply();
    }

    // The red points of the settings menu.
    public static boolean hasNewBadge(Context context) {
        return getPrefs(context).getBoolean(KEY_ACHIEVEMENT_NEW, false);
    }

    public static boolean hasPendingBadge(Context context) {
        // Both this and hasPromoBadge default to true, so they report a badge until their keys are
        // written false elsewhere.
        return getPrefs(context).getBoolean(KEY_FAQ_RED_POINT, true);
    }

    public static boolean hasPromoBadge(Context context) {
        return getPrefs(context).getBoolean(KEY_FIVE_MIN_FREE_RED_POINT, true);
    }

    public static boolean isBadgeAcknowledged(Context context) {
        // Inverted: the stored flag defaults to true, so with nothing stored this returns false,
        // and it returns true only once false has been stored.
        return !getPrefs(context).getBoolean(KEY_EXPORT_RED_POINT, true);
    }

    // A newer version is offered than the one the user has seen in the menu.
    public static boolean hasUpdateBadge(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Both values default to 0, so with nothing stored there is no badge. update_version 12
        // against a seen value of 11 gives true, and equal values give false.
        return prefs.getInt(KEY_UPDATE_VERSION, 0) > prefs.getInt(KEY_UPDATE_SEEN_VERSION, 0);
    }
}
