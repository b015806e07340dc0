// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class s_2 {
    public static void b(z5_2 z, Ib i) {
    }

    public static void d(z5_2 z, Ib i) {
    }

    public static void e() {
    }
}
