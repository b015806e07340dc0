// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.os.Handler;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class r2_2 {
    public static void a(l2_2 l, r2_2 r, Handler handler) {
    }
}
