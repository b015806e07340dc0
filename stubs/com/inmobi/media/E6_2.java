// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class E6_2 {
    public static void a(E6_2 e) {
    }

    public static void a(E6_2 e, f2_2 f) {
    }
}
