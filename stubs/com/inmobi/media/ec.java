// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class ec {
    public static void b(ec e) {
    }

    public static void b(ec e, String tag) {
    }

    public static void c(ec e) {
    }
}
