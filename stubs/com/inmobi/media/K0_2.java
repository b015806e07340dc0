// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class K0_2 {
    public static void a(S0_2 s) {
    }

    public static void b(S0_2 s) {
    }
}
