package app.ads;

/**
 * Where a time picker's chosen time goes: the screen that opened it and the calendar it sets
 * (the reminder screen and its reminder calendar).
 */
public final class TimeSetCallback {
    public final Object activity;
    public final Object calendar;

    public TimeSetCallback(Object activity, Object calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }
}
