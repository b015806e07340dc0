// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class V8_2 {
    public static void B(V8_2 v, boolean flag) {
    }

    public static void C(V8_2 v, AdMetaInfo info) {
    }

    public static void x(V8_2 v, AdMetaInfo info) {
    }

    public static void y(V8_2 v) {
    }

    public static void z(V8_2 v) {
    }
}
