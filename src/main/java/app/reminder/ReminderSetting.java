package app.reminder;

import android.text.TextUtils;

import text.StringDecoder;

public final class ReminderSetting {
    public boolean enabled;
    public boolean[] days = new boolean[7];
    public String key;
    public String title;
    public String message;
    public int hour = -1;
    public int minute = -1;
    public int type;

    @Override
    public final Object clone() {
        ReminderSetting clone = new ReminderSetting();
        clone.hour = hour;
        clone.minute = minute;
        clone.type = type;
        clone.key = key;
        clone.enabled = enabled;
        clone.title = title;
        clone.message = message;
        clone.days = days.clone();
        return clone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ReminderSetting)) {
            return false;
        }
        ReminderSetting setting = (ReminderSetting) obj;
        if (TextUtils.equals(setting.key, key) && setting.hour == hour && setting.minute == minute && setting.type == type && setting.enabled == enabled && TextUtils.equals(setting.title, title) && TextUtils.equals(setting.message, message) && setting.days.length == days.length) {
            for (int i = 0; i < days.length; i++) {
                if (days[i] != setting.days[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        int selectedDays = 0;
        for (boolean day : days) {
            if (day) {
                selectedDays++;
            }
        }
        StringBuilder builder = new StringBuilder(StringDecoder.decode("", ""));
        builder.append(hour);
        builder.append(StringDecoder.decode("", ""));
        builder.append(minute);
        builder.append(StringDecoder.decode("", ""));
        builder.append(enabled);
        builder.append(StringDecoder.decode("", ""));
        builder.append(type);
        builder.append(StringDecoder.decode("", ""));
        builder.append(selectedDays);
        return builder.toString();
    }
}
