// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class a9_2 {
    public static void a(c9_2 c, boolean flag, a9_2 a, l9_2 l) {
    }
}
