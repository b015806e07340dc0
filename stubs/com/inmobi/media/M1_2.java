// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class M1_2 {
    public static void a(M1_2 m, ec e, int requestCode) {
    }

    public static void c(M1_2 m) {
    }

    public static void e(M1_2 m) {
    }

    public static void f(M1_2 m) {
    }
}
