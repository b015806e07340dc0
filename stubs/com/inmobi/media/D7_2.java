// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class D7_2 {
    public static void a(D7_2 d, F7_2 f, boolean flag) {
    }
}
