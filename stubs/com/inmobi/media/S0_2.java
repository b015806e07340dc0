// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.content.Context;
import org.json.JSONObject;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class S0_2 {
    public static void a(Context context, S0_2 s) {
    }

    public static void a(S0_2 s, Object a, Object b) {
    }

    public static void a(S0_2 s, JSONObject json) {
    }

    public static void a(S0_2 s, Yd y) {
    }

    public static void b(S0_2 s, ec e) {
    }

    public static void c(S0_2 s, ec e) {
    }

    public static void e(S0_2 s) {
    }
}
