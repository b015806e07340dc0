package ui.menu;

import app.reminder.DiaryEntry;

import java.util.Comparator;

/**
 * Orders diary entries by date; when the flag is set, later dates come first.
 */
public final class BooleanOrderComparator implements Comparator {
    public final boolean descending;

    public BooleanOrderComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object first, Object second) {
        long firstDate = ((DiaryEntry) first).date;
        long secondDate = ((DiaryEntry) second).date;
        boolean z = this.descending;
        if (firstDate > secondDate) {
            return z ? -1 : 1;
        }
        return firstDate < secondDate ? z ? 1 : -1 : 0;
    }
}
