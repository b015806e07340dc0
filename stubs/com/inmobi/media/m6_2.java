// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.content.Context;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class m6_2 {
    public static void a(m6_2 m, F0_2 f) {
    }

    public static void a(m6_2 m, ec e, Context context) {
    }

    public static void c(m6_2 m) {
    }

    public static void d(m6_2 m) {
    }

    public static void e(m6_2 m) {
    }
}
