package app.analytics;

import android.content.SharedPreferences;

/** The cached install referrer of a deferred campaign and the time it was cached. */
public final class ReferrerPrefs {
    public static final class StringPref {
        private final SharedPreferences prefs;
        private final String key;

        public StringPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String a() {
            return prefs.getString(key, null);
        }

        public void b(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static final class LongPref {
        private final SharedPreferences prefs;
        private final String key;

        public LongPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public long a() {
            return prefs.getLong(key, 0L);
        }

        public void b(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public final StringPref x;
    public final LongPref y;

    public ReferrerPrefs(SharedPreferences prefs) {
        this.x = new StringPref(prefs, "deferred_attribution_cache");
        this.y = new LongPref(prefs, "deferred_attribution_cache_timestamp");
    }
}
