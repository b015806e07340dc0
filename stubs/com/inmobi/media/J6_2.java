// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import java.util.LinkedHashMap;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class J6_2 {
    public static void a(LinkedHashMap<?, ?> map, F6_2 f) {
    }
}
