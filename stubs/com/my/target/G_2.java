// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A native list ad binding (shrunk name), with plain fields: {@code a} its slot, {@code b} its
 * viewability tracker, {@code d} its content view, {@code f} its built content, {@code g} the
 * content view, {@code h} pending loads, {@code i} whether tracking is on.
 */
public class G_2 {
    public Slot a;
    public k_2 b;
    public WeakReference<View> d;
    public Object f;
    public View g;
    public Pending h;
    public boolean i;

    /** An ad slot: its settings and stats. */
    public static class Slot {
        public Object settings;
        public Object stats;
    }

    /** Pending loads; a finished load is dropped here. */
    public static class Pending {
        public void L(int index, Object result, Exception error) {
        }
    }

    /** A callback of the binding (shrunk name); {@code this$0} is its binding. */
    public static class a_2 {
        public G_2 this$0;
    }
}
