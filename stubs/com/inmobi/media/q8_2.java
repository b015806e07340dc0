// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class q8_2 {
    public static void a(Object value, q8_2 q) {
    }
}
