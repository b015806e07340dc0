package res;

import diary.journal.lock.mood.daily.R;

/** Attribute sets that custom views read from their layout attributes. */
public final class Styleable {
    /** 0 error color, 1 inner color, 2 selected inner color, 3 selected outer color. */
    public static final int[] LockPattern = R.styleable.LockPattern;

    /** 0 default color, 1 end color, 2 foot over head, 3 percent, 4 start color, 5 stroke width. */
    public static final int[] magicProgressCircle = R.styleable.magicProgressCircle;

    private Styleable() {
    }
}
