// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class z6_2 {
    public static void a(z6_2 z, c9_2 c) {
    }
}
