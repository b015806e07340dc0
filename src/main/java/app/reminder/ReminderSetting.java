package app.reminder;

import android.text.TextUtils;

import text.StringDecoder;

public final class ReminderSetting {
    public boolean enabled;
    public boolean[] days = new boolean[7];
    public String ringtone;
    public String soundUri;
    public String vibrateUri;
    public int hour = -1;
    public int minute = -1;
    public int volume;

    @Override
    public final Object clone() {
        ReminderSetting clone = new ReminderSetting();
        clone.hour = hour;
        clone.minute = minute;
        clone.volume = volume;
        clone.ringtone = ringtone;
        clone.enabled = enabled;
        clone.soundUri = soundUri;
        clone.vibrateUri = vibrateUri;
        clone.days = days.clone();
        return clone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ReminderSetting)) {
            return false;
        }
        ReminderSetting setting = (ReminderSetting) obj;
        if (TextUtils.equals(setting.ringtone, ringtone) && setting.hour == hour && setting.minute == minute && setting.volume == volume && setting.enabled == enabled && TextUtils.equals(setting.soundUri, soundUri) && TextUtils.equals(setting.vibrateUri, vibrateUri) && setting.days.length == days.length) {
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
        builder.append(volume);
        builder.append(StringDecoder.decode("", ""));
        builder.append(selectedDays);
        return builder.toString();
    }
}
