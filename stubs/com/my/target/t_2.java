// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.view.View;

/** An SDK internal (shrunk name); {@code e} takes its clicks. */
public class t_2 {
    public Clicks e;

    /** Click handling; {@code a} is its owner. */
    public static class Clicks {
        public Object a;

        public void a(int kind, View view) {
        }
    }
}
