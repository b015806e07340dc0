// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class ob_2 {
    public static void a(Object callback, nb_2 n) {
    }

    public static void a(Object callback, ub u) {
    }
}
