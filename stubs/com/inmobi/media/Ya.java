// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.content.Context;
import org.json.JSONObject;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class Ya {
    public static void a(Context context) {
    }

    public static void b(JSONObject json) {
    }
}
