// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.os.Handler;

/**
 * A banner engine (shrunk name), with plain fields: {@code a} its handler, {@code d} its refresh,
 * {@code h} whether it refreshes, {@code i} the refresh interval.
 */
public class t0_2 {
    public Handler a;
    public Runnable d;
    public boolean h;
    public int i;

    /** Takes a new banner; none comes here. */
    public void b(Object result) {
    }
}
