package app.reminder;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.AppUtils;
import diary.journal.lock.mood.daily.activity.setting.ReminderActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public final class ReminderConfig2 implements Parcelable {
    public static final Creator<ReminderConfig2> CREATOR = new Creator<ReminderConfig2>() {
        @Override // android.os.Parcelable.Creator
        public final ReminderConfig2 createFromParcel(Parcel source) {
            ReminderConfig2 config = new ReminderConfig2();
            config.id = source.readInt();
            config.repeatType = source.readInt();
            config.hourValue = source.readInt();
            config.minuteValue = source.readInt();
            config.volume = source.readInt();
            config.days = source.createBooleanArray();
            config.enabled = source.readByte() != 0;
            config.title = source.readString();
            config.message = source.readString();
            config.snoozeMinutes = source.readInt();
            config.key = source.readString();
            return config;
        }

        @Override // android.os.Parcelable.Creator
        public final ReminderConfig2[] newArray(int size) {
            return new ReminderConfig2[size];
        }
    };
    public int id;
    public int repeatType;
    public int hourValue;
    public int minuteValue;
    public int volume;
    public boolean[] days;
    public boolean enabled;
    public String key;
    public String title;
    public String message;
    public int snoozeMinutes;

    public ReminderConfig2() {
        hourValue = -1;
        minuteValue = -1;
        volume = 0;
        days = new boolean[7];
        title = "";
        message = "";
        snoozeMinutes = -1;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public static boolean[] shiftDaysForWeekStart(ReminderActivity activity, boolean[] dates) {
        int startDay = AppUtils.getFirstDayOfWeek2(activity);
        boolean[] shiftedDates = new boolean[7];
        if (1 == startDay) {
            boolean lastDate = dates[6];
            System.arraycopy(dates, 0, shiftedDates, 1, 6);
            shiftedDates[0] = lastDate;
        } else if (3 == startDay) {
            boolean firstDate = dates[0];
            System.arraycopy(dates, 1, shiftedDates, 0, 6);
            shiftedDates[6] = firstDate;
        } else {
            System.arraycopy(dates, 0, shiftedDates, 0, 7);
        }
        return shiftedDates;
    }

    public final void readJson(JSONObject json) {
        try {
            this.id = json.optInt(StringDecoder.decode("", ""));
            this.key = json.optString(StringDecoder.decode("", ""));
            this.repeatType = json.optInt(StringDecoder.decode("", ""));
            this.hourValue = json.optInt(StringDecoder.decode("", ""));
            this.minuteValue = json.optInt(StringDecoder.decode("", ""));
            this.volume = json.optInt(StringDecoder.decode("", ""));
            this.snoozeMinutes = json.optInt(StringDecoder.decode("", ""));
            this.enabled = json.optBoolean(StringDecoder.decode("", ""));
            this.title = json.optString(StringDecoder.decode("", ""));
            this.message = json.optString(StringDecoder.decode("", ""));
            JSONArray daysArray = json.optJSONArray(StringDecoder.decode("", ""));
            if (daysArray != null) {
                for (int i = 0; i < daysArray.length(); i++) {
                    this.days[i] = daysArray.getBoolean(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(repeatType);
        parcel.writeInt(hourValue);
        parcel.writeInt(minuteValue);
        parcel.writeInt(volume);
        parcel.writeBooleanArray(days);
        parcel.writeByte(enabled ? (byte) 1 : 0);
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeInt(snoozeMinutes);
        parcel.writeString(key);
    }

    public ReminderConfig2(int ignored) {
    }
}
