// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class Hd {
    public static void a(Intent intent, Context context) {
    }
}
