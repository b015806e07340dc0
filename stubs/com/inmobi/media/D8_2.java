// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.view.ViewGroup;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class D8_2 {
    public static void a(D8_2 d, J8_2 j, ViewGroup parent) {
    }
}
