// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.ads;

/** An audio ad; its internal call does nothing here. */
public class InMobiAudio {
    public static void a(InMobiAudio audio) {
    }
}
