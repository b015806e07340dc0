// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class L3_2 {
    public static void L() {
    }

    public static void N() {
    }

    public static void R() {
    }
}
