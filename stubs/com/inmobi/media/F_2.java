// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class F_2 {
    public static void a(I_2 i) {
    }
}
