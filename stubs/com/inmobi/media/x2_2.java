// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class x2_2 {
    public static void a() {
    }

    public static void a(l2_2 l, z5_2 z) {
    }

    public static void b(String s, boolean flag, z5_2 z, Z1_2 listener) {
    }
}
