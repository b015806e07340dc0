// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class R1_2 {
    public static void y(R1_2 r, AdMetaInfo info) {
    }

    public static void z(R1_2 r, AdMetaInfo info) {
    }
}
