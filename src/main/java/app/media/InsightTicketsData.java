package app.media;

import java.util.ArrayList;

/** Mood statistics: the moods of entries by time, grouped by day. */
public final class InsightTicketsData {
    private InsightTicketsData() {
    }

    /** One entry's mood at its time; entries sort by time. */
    public static final class MoodEntry implements Comparable<MoodEntry> {
        public final long date;
        public final int mood;

        public MoodEntry(long date, int mood) {
            this.date = date;
            this.mood = mood;
        }

        @Override
        public int compareTo(MoodEntry other) {
            return Long.compare(date, other.date);
        }
    }

    /** The moods of one day (its day key); days sort by their key. */
    public static final class DayGroup {
        public final long day;
        public final ArrayList<MoodEntry> entries = new ArrayList<>();

        public DayGroup(long day) {
            this.day = day;
        }

        public static int compare(DayGroup first, DayGroup second) {
            return Long.compare(first.day, second.day);
        }
    }
}
