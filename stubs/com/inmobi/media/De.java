// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.content.Context;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class De {
    public static void b(Context context) {
    }

    public static void d(Context context) {
    }
}
