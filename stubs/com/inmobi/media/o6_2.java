// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class o6_2 {
    public static void B(o6_2 o) {
    }

    public static void x(o6_2 o, AdMetaInfo info) {
    }

    public static void y(o6_2 o, AdMetaInfo info) {
    }

    public static void z(o6_2 o) {
    }
}
