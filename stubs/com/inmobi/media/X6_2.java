// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class X6_2 {
    public static void a(ConnectionResult result) {
    }
}
