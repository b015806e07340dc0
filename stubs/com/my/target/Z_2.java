// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.content.Context;

/** An SDK internal (shrunk name). */
public class Z_2 {
    /** Builds the content of a slot; there is none here. */
    public static Object a(G_2.Slot slot, int kind, Object extra, Context context) {
        return null;
    }
}
