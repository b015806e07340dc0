// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class t1_2 {
    public static void b(String s) {
    }

    public static void b(k_2 k) {
    }

    public static void b(k_2 k, String s) {
    }
}
