package app.media;

/** Mood statistics' sort keys, as MoodComparator orders them (kinds 1 and 2): entries by time, days by key. */
public final class InsightTicketsData {
    private InsightTicketsData() {
    }

    /** An entry at its time; entries sort by time. */
    public static final class MoodEntry implements Comparable<MoodEntry> {
        public final long date;

        public MoodEntry(long date) {
            this.date = date;
        }

        @Override
        public int compareTo(MoodEntry other) {
            return Long.compare(date, other.date);
        }
    }

    /** A day (its day key); days sort by their key. */
    public static final class DayGroup {
        public final long day;

        public DayGroup(long day) {
            this.day = day;
        }

        public static int compare(DayGroup first, DayGroup second) {
            return Long.compare(first.day, second.day);
        }
    }
}
