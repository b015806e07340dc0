// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A viewability tracker (shrunk name), with plain fields: {@code b} its stats, {@code e} its
 * section, {@code f} whether it counts, {@code h} the tracked view, {@code i} its helper view.
 * No view is measured here.
 */
public class k_2 {
    public final Stat b;
    public Object e;
    public boolean f;
    public WeakReference<View> h;
    public WeakReference<View> i;

    public k_2(Object settings, Object stats, boolean counts) {
        b = new Stat();
        f = counts;
    }

    /** The visible share of {@code view}; not measured here. */
    public static double a(View view) {
        return 0.0;
    }

    public void b(boolean visible, float share, View view) {
    }

    public void c() {
    }

    /** Starts tracking {@code view}. */
    public void d(View view) {
        h = new WeakReference<>(view);
    }

    /** Stops tracking. */
    public void f() {
        h = null;
    }

    /** Visibility stats; nothing is counted here. */
    public static class Stat {
        public void a(Object section) {
        }

        public void b(Object section) {
        }
    }
}
