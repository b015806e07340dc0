/*
 * Four public float edges on a BaseShape, marked Cloneable.
 */
package app.bottombar;

import shape.BaseShape;

public final class BoundsState extends BaseShape implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
