package styles;

/**
 * Attribute ids of a styleable, framework attributes first.
 */
public final class AttrIds {
    /**
     * Values ascend and entries are addressed by position, so keep this order.
     */
    public static final int[] ATTRS = new int[]{16842948, 16842987, 16842993, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969302, 2130969693, 2130969779, 2130969790};
}
