package res;

import diary.journal.lock.mood.daily.R;

/**
 * Attribute arrays of the app's custom views, in the index order their views read them.
 */
public final class Styleable {

    /**
     * RoundProgressBar: 0 max, 1 gradient on, 2 background colour, 3 progress colour, 4 gradient
     * end colour, 5 gradient start colour, 6 stroke width, 7 start angle.
     */
    public static final int[] attrs = {
            R.attr.rpb0Max, R.attr.rpb1GradientEnabled, R.attr.rpb2BackColor, R.attr.rpb3ProgressColor,
            R.attr.rpb4GradientEndColor, R.attr.rpb5GradientStartColor, R.attr.rpb6StrokeWidth, R.attr.rpb7StartAngle
    };

    /**
     * LockPattern: 0 error inner colour, 1 inner colour, 2 selected inner colour, 3 selected outer colour.
     */
    public static final int[] LockPattern = {
            R.attr.lp0ErrorInnerColor, R.attr.lp1InnerColor, R.attr.lp2SelectedInnerColor, R.attr.lp3SelectedOuterColor
    };

    private Styleable() {
    }
}
