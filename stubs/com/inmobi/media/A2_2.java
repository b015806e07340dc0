// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.view.View;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class A2_2 {
    public static void a(A2_2 a, View view) {
    }
}
