package bigday;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

import diary.journal.lock.mood.daily.R;

/** Loads, saves and counts the big days, kept as a JSON array under "big_days_config" in the app's preferences. */
public final class BigDayUtils {
    private static final String PREFS = "App";
    private static final String KEY = "big_days_config";

    private BigDayUtils() {
    }

    public static ArrayList<BigDayItem> loadBigDays(Context context) {
        ArrayList<BigDayItem> items = new ArrayList<>();
        String config = prefs(context).getString(KEY, "");
        if (config.isEmpty()) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(config);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    items.add(BigDayItem.fromJson(json));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    public static void saveBigDays(Context context, ArrayList<BigDayItem> items) {
        JSONArray array = new JSONArray();
        for (BigDayItem item : items) {
            array.put(item.toJson());
        }
        prefs(context).edit()
                .putString(KEY, array.toString())
                .putLong(KEY + "_update_time", System.currentTimeMillis())
                .apply();
    }

    /** Replaces the big day with the same key, or adds it; a pinned one unpins all others. */
    public static void updateBigDay(Context context, BigDayItem item) {
        ArrayList<BigDayItem> items = loadBigDays(context);
        boolean found = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).key == item.key) {
                items.set(i, item);
                found = true;
            } else if (item.active) {
                items.get(i).active = false;
            }
        }
        if (!found) {
            items.add(item);
        }
        saveBigDays(context, items);
    }

    public static void removeBigDay(Context context, BigDayItem item) {
        ArrayList<BigDayItem> items = loadBigDays(context);
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).key == item.key) {
                items.remove(i);
            }
        }
        saveBigDays(context, items);
    }

    /** The big day pinned on the home list, or null. */
    public static BigDayItem nextBigDay(Context context) {
        for (BigDayItem item : loadBigDays(context)) {
            if (item.active) {
                return item;
            }
        }
        return null;
    }

    /**
     * Whole days from today to the big day (negative once a single date has passed); a yearly one counts to
     * its next return, today included.
     */
    public static int getDaysRemaining(BigDayItem item) {
        Calendar today = startOfDay(System.currentTimeMillis());
        Calendar day = startOfDay(item.date);
        if (item.calendarType == 1) {
            day.set(Calendar.YEAR, today.get(Calendar.YEAR));
            if (day.before(today)) {
                day.add(Calendar.YEAR, 1);
            }
        }
        long diff = day.getTimeInMillis() - today.getTimeInMillis();
        return (int) Math.round(diff / 86400000.0);
    }

    /** Shows the days left, "today", or the days since a past date. */
    public static void showCountdown(Context context, BigDayItem item, TextView textView) {
        int days = getDaysRemaining(item);
        if (days > 0) {
            textView.setText(context.getString(R.string.big_day_days_left, days));
        } else if (days == 0) {
            textView.setText(context.getString(R.string.big_day_today));
        } else {
            textView.setText(context.getString(R.string.big_day_days_since, -days));
        }
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
