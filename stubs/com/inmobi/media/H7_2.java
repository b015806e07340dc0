// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class H7_2 {
    public static void a(d2_2 d, H7_2 h) {
    }
}
