// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An ad view (shrunk name); {@code b} is its current banner, if any. */
public class a_2 {
    public Object b;

    /** A visibility listener (shrunk name). */
    public interface b_2 {
        void a(boolean visible);
    }
}
