package app.reminder2;

import app.cloud.AppPrefs;
import app.reminder.ReminderConfig2;

import android.content.Context;
import android.os.PersistableBundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public final class ReminderStore {
  public static void toBundle(PersistableBundle bundle, String action, int type, int jobId, long time, String title,
      String message, String key, boolean repeating) {
    bundle.putString(StringDecoder.decode("", ""), action);
    bundle.putLong(StringDecoder.decode("", ""), time);
    bundle.putInt(StringDecoder.decode("", ""), type);
    bundle.putInt(StringDecoder.decode("", ""), jobId);
    bundle.putString(StringDecoder.decode("", ""), title);
    bundle.putString(StringDecoder.decode("", ""), message);
    bundle.putString(StringDecoder.decode("", ""), key);
    bundle.putBoolean(StringDecoder.decode("", ""), repeating);
  }

  public static ReminderSettings fromBundle(PersistableBundle bundle) {
    ReminderSettings settings = new ReminderSettings();
    settings.id = bundle.getString(StringDecoder.decode("", ""));
    settings.timeMillis = bundle.getLong(StringDecoder.decode("", ""), 0);
    settings.type = bundle.getInt(StringDecoder.decode("", ""), 0);
    settings.hour = bundle.getInt(StringDecoder.decode("", ""), 0);
    settings.title = bundle.getString(StringDecoder.decode("", ""));
    settings.message = bundle.getString(StringDecoder.decode("", ""));
    settings.sound = bundle.getString(StringDecoder.decode("", ""));
    settings.enabled = bundle.getBoolean(StringDecoder.decode("", ""), false);
    return settings;
  }
    
  public static ArrayList<ReminderConfig2> loadReminders(Context context) {
    String jsonStr = AppPrefs.getPrefs(context).getString("reminder_config", "");
    ArrayList list = new ArrayList();
    if (TextUtils.isEmpty(jsonStr)) {
      // No saved configuration yet: store a default weekday reminder at 20:00
      ReminderConfig2 reminder = new ReminderConfig2();
      reminder.key = UUID.randomUUID().toString();
      reminder.hourValue = 20;
      reminder.minuteValue = 0;
      reminder.enabled = false;
      reminder.repeatType = 1;
      reminder.days = new boolean[] {false, true, true, true, true, true, false};
      reminder.title = "";
      reminder.message = context.getString(2131886378);
      list.add(reminder);
      saveReminders(context, list, 0L);
    } else {
      try {
        JSONArray jsonArray = new JSONArray(jsonStr);
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jSONObject = jsonArray.getJSONObject(i);
          ReminderConfig2 reminder = new ReminderConfig2();
          reminder.readJson(jSONObject);
          list.add(reminder);
        }
      } catch (JSONException exception) {
        exception.printStackTrace();
      }
    }
    return list;
  }

  public static void saveReminders(Context context, ArrayList reminders, long timestamp) {
    if (context != null) {
      JSONArray jsonArray = new JSONArray();
      Iterator it = reminders.iterator();
      while (it.hasNext()) {
        ReminderConfig2 reminder = (ReminderConfig2) it.next();
        JSONObject jSONObject = new JSONObject();
        try {
          jSONObject.put(StringDecoder.decode("", ""), reminder.id);
          jSONObject.put(StringDecoder.decode("", ""), reminder.key);
          jSONObject.put(StringDecoder.decode("", ""), reminder.repeatType);
          jSONObject.put(StringDecoder.decode("", ""), reminder.hourValue);
          jSONObject.put(StringDecoder.decode("", ""), reminder.minuteValue);
          jSONObject.put(StringDecoder.decode("", ""), reminder.volume);
          jSONObject.put(StringDecoder.decode("", ""), reminder.snoozeMinutes);
          jSONObject.put(StringDecoder.decode("", ""), reminder.enabled);
          jSONObject.put(StringDecoder.decode("", ""), reminder.title);
          jSONObject.put(StringDecoder.decode("", ""), reminder.message);
          JSONArray jSONArray2 = new JSONArray();
          boolean[] days = reminder.days;
          for (boolean z : days) {
            jSONArray2.put(z);
          }
          jSONObject.put(StringDecoder.decode("", ""), jSONArray2);
        } catch (JSONException exception) {
          exception.printStackTrace();
        }
        jsonArray.put(jSONObject);
      }
      AppPrefs.saveStringWithTime(context, "reminder_config", jsonArray.toString(), timestamp);
    }
  }

  public static final class ReminderSettings {
    public String id;
    public long timeMillis;
    public int type;
    public int hour;
    public String title;
    public String message;
    public String sound;
    public boolean enabled;
  }
}
