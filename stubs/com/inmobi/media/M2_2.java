// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import java.util.ArrayList;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class M2_2 {
    public static void a(ArrayList<?> list) {
    }
}
