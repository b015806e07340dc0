// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.app.ApplicationExitInfo;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class c1_2 {
    public static void a(c1_2 c) {
    }

    public static void a(c1_2 c, ApplicationExitInfo info) {
    }
}
