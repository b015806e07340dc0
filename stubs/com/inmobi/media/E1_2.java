// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class E1_2 {
    public static void a(E1_2 e) {
    }

    public static void a(E1_2 e, InMobiAudio audio) {
    }

    public static void a(E1_2 e, AdMetaInfo info) {
    }

    public static void b(E1_2 e, AdMetaInfo info) {
    }
}
