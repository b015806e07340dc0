package bindings;

import android.view.View;

/** The views of layout my_count_down: three boxes with hours, minutes and seconds, and the two dividers. */
public final class CountDownBinding {
    public final View hoursText;
    public final View firstDivider;
    public final View minutesText;
    public final View secondDivider;
    public final View secondsText;
    public final View hoursBox;
    public final View minutesBox;
    public final View secondsBox;

    public CountDownBinding(View hoursText, View firstDivider, View minutesText, View secondDivider, View secondsText,
                            View hoursBox, View minutesBox, View secondsBox) {
        this.hoursText = hoursText;
        this.firstDivider = firstDivider;
        this.minutesText = minutesText;
        this.secondDivider = secondDivider;
        this.secondsText = secondsText;
        this.hoursBox = hoursBox;
        this.minutesBox = minutesBox;
        this.secondsBox = secondsBox;
    }
}
