package app.util5;

import android.content.Context;
import android.text.TextUtils;

import app.reminder.ReminderConfig2;
import app.reminder2.ReminderStore;

import java.util.ArrayList;
import java.util.Iterator;

public final class MoodStore {
    public static MoodStore instance;
    public boolean initialized;
    public ReminderConfig2 currentEntry;

    public static synchronized MoodStore getInstance() {
        if (instance == null) {
            MoodStore store = new MoodStore();
            store.initialized = false;
            instance = store;
        }
        return instance;
    }

    public final void loadDefault(Context context) {
        if (this.currentEntry == null) {
            this.currentEntry = (ReminderConfig2) ReminderStore.loadReminders(context).get(0);
        }
        this.initialized = true;
    }

    public final void saveEntry(Context context, ReminderConfig2 entry, long timestamp) {
        this.currentEntry = entry;
        if (context == null || entry == null) return;

        ArrayList<ReminderConfig2> existing = ReminderStore.loadReminders(context);
        boolean updated = false;

        Iterator<ReminderConfig2> iterator = existing.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            ReminderConfig2 current = (ReminderConfig2) iterator.next();
            if (TextUtils.equals(current.key, entry.key)) {
                current.id = entry.id;
                current.key = entry.key;
                current.repeatType = entry.repeatType;
                current.hourValue = entry.hourValue;
                current.minuteValue = entry.minuteValue;
                current.volume = entry.volume;
                current.snoozeMinutes = entry.snoozeMinutes;
                current.enabled = entry.enabled;
                current.title = entry.title;
                current.message = entry.message;
                current.days = entry.days;
                updated = true;
                break;
            }
        }

        if (!updated) {
            existing.add(entry);
        }

        ReminderStore.saveReminders(context, existing, timestamp);
    }
}
