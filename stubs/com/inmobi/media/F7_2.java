// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

/** An internal of the SDK (shrunk name); its calls do nothing here, and its touch checks consume nothing. */
public class F7_2 {
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
