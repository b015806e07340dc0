// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class ze {
    public static void b(InMobiUnifiedIdInterface callback, JSONObject json, Error error) {
    }
}
