package bigday;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

import diary.journal.lock.mood.daily.R;

/**
 * A big day: a titled date counted down to (or up from). {@link #calendarType} 0 is a single date, 1 one that
 * comes back every year; {@link #repeating} and {@link #notify} ask for a reminder 7 and 30 days before;
 * {@link #active} marks the one big day pinned on the home list (at most one is).
 */
public class BigDayItem implements Serializable {
    public int key;
    public String title = "";
    public String note = "";
    public long date;
    public int calendarType;
    public boolean repeating;
    public boolean notify;
    public boolean active;

    /** The title; the first big day, left untitled, is the one counted from the first entry. */
    public String getDisplayTitle(Context context) {
        if (title.isEmpty() && key == 0 && date != 0) {
            return context.getString(R.string.big_day_first_diary_title);
        }
        return title;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("title", title);
            json.put("note", note);
            json.put("date", date);
            json.put("calendar_type", calendarType);
            json.put("remind_7_days", repeating);
            json.put("remind_30_days", notify);
            json.put("active", active);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static BigDayItem fromJson(JSONObject json) {
        BigDayItem item = new BigDayItem();
        item.key = json.optInt("key");
        item.title = json.optString("title");
        item.note = json.optString("note");
        item.date = json.optLong("date");
        item.calendarType = json.optInt("calendar_type");
        item.repeating = json.optBoolean("remind_7_days");
        item.notify = json.optBoolean("remind_30_days");
        item.active = json.optBoolean("active");
        return item;
    }
}
