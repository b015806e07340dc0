package res;

import diary.journal.lock.mood.daily.R;

/** Attribute sets that custom views read from their layout attributes. */
public final class Styleable {
    /** 0 error color, 1 inner color, 2 selected inner color, 3 selected outer color. */
    public static final int[] LockPattern = R.styleable.LockPattern;

    /** 0 default color, 1 end color, 2 foot over head, 3 percent, 4 start color, 5 stroke width. */
    public static final int[] magicProgressCircle = R.styleable.magicProgressCircle;

    /**
     * RoundProgressBar: 0 max, 1 gradient on, 2 background colour, 3 progress colour, 4 gradient
     * end colour, 5 gradient start colour, 6 stroke width, 7 start angle.
     */
    public static final int[] attrs = {
            R.attr.rpb0Max, R.attr.rpb1GradientEnabled, R.attr.rpb2BackColor, R.attr.rpb3ProgressColor,
            R.attr.rpb4GradientEndColor, R.attr.rpb5GradientStartColor, R.attr.rpb6StrokeWidth, R.attr.rpb7StartAngle
    };

    /** CropVideoView: 0 scale mode (0 centre crop, 1 centre inside). */
    public static final int[] VideoView = R.styleable.VideoView;

    private Styleable() {
    }
}
