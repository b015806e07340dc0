// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here, and its thread factories make plain threads. */
public class O4_2 {
    public static void a(O4_2 o, long value) {
    }

    public static Thread a(Runnable runnable) {
        return new Thread(runnable);
    }

    public static Thread b(Runnable runnable) {
        return new Thread(runnable);
    }
}
