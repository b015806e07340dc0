// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class b1_2 {
    public static void a(i8_2 i, View view, ValueAnimator animator) {
    }
}
