// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.content.Context;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class f7_2 {
    public static void a(f7_2 f, Context context) {
    }
}
