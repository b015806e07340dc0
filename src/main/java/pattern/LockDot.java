package pattern;

/** One dot of the 3x3 unlock pattern grid. */
public class LockDot {
    /** 0 idle, 1 selected, 2 error. */
    public int state;
    public float scale = 1f;
    public float x;
    public float y;
    /** 1 to 9, row by row. */
    public int number;
}
