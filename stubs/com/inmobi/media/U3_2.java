// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import java.util.LinkedHashMap;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class U3_2 {
    public static void a(LinkedHashMap<?, ?> map, Context context) {
    }

    public static void a(int code, Context context) {
    }

    public static void b(WindowInsets insets, Context context) {
    }
}
