// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import java.util.Map;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class Pd {
    public static void c(String s, Map<?, ?> map, Td t) {
    }
}
