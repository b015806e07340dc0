// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import java.lang.ref.WeakReference;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class P0_2 {
    public static void a(S0_2 s, WeakReference<?> ref) {
    }

    public static void b(S0_2 s, WeakReference<?> ref) {
    }
}
