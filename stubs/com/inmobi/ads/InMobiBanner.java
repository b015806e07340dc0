// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.ads;

/** A banner ad; its internal call does nothing here. */
public class InMobiBanner {
    public static void a(InMobiBanner banner, Object task) {
    }
}
