package app.ads;

/**
 * Where a time picker's chosen time goes: the screen that opened it and the calendar it sets
 * (the reminder screen and its reminder calendar).
 */
public final class TimeSetCallback {
    public final Object activity;
    public final Object calendar;
    /** Which screen's time this is (7: the reminder screen). */
    public final int kind;

    public TimeSetCallback(Object activity, Object calendar) {
        this(0, activity, calendar);
    }

    public TimeSetCallback(int kind, Object activity, Object calendar) {
        this.kind = kind;
        this.activity = activity;
        this.calendar = calendar;
    }
}
