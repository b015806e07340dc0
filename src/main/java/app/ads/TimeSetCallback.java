package app.ads;

// Receives the time a TimePickerDialog2 confirms: the screen that opened the picker and the Calendar to set.
public final class TimeSetCallback {
    public final int kind;
    public final Object activity;
    public final Object calendar;

    public TimeSetCallback(int kind, Object activity, Object calendar) {
        this.kind = kind;
        this.activity = activity;
        this.calendar = calendar;
    }
}
