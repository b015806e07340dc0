package app.analytics;

/** The wall clock. */
public final class LayoutListener {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
