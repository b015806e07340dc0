// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class v6_2 {
    public static void a(ec e, v6_2 v, String s) {
    }

    public static void a(ec e, boolean flag, v6_2 v, String s) {
    }

    public static void a(v6_2 v, String s) {
    }

    public static void a(v6_2 v, String s, String s2) {
    }

    public static void a(v6_2 v, int index) {
    }

    public static void b(ec e, boolean flag, v6_2 v, String s) {
    }

    public static void b(v6_2 v, String s, String s2) {
    }

    public static void b(v6_2 v, String s) {
    }

    public static void b(v6_2 v) {
    }

    public static void c(v6_2 v, String s, String s2) {
    }

    public static void c(v6_2 v, String s) {
    }

    public static void d(v6_2 v, String s, String s2) {
    }

    public static void e(v6_2 v, String s, String s2) {
    }

    public static void f(v6_2 v, String s, String s2) {
    }
}
