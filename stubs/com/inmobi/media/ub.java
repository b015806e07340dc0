// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import java.util.List;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class ub {
    public static void a(Object callback, ub u) {
    }

    public static void b(Object callback, ub u) {
    }

    public static void a(ub u, pb_2 p, Object billingResult, List<?> list) {
    }

    public static void b(ub u, pb_2 p, Object billingResult, List<?> list) {
    }
}
