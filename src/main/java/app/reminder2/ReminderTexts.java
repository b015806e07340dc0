package app.reminder2;

import android.content.Context;

import app.reminder.ReminderText;

import diary.journal.lock.mood.daily.R;

import java.util.ArrayList;

// The texts the reminder notifications pick from, and the texts of the daily check-in notification.
public final class ReminderTexts {
    public static final ArrayList<ReminderText> reminders = new ArrayList<>();

    public static String getTitle(Context context) {
        return context.getString(R.string.daily_reminder_title);
    }

    public static String getBody(Context context) {
        return context.getString(R.string.daily_reminder_body);
    }
}
