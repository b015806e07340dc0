// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import org.json.JSONObject;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class Ab {
    public static void a(Ab ab, a7_2 a, JSONObject json) {
    }

    public static void a(Ab ab) {
    }
}
