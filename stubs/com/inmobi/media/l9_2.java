// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.media.MediaPlayer;
import android.net.Uri;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class l9_2 {
    public static void a(l9_2 l, Uri uri) {
    }

    public static void a(l9_2 l, MediaPlayer player) {
    }

    public static void b(l9_2 l) {
    }

    public static void c(l9_2 l) {
    }
}
