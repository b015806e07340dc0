// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's logger (shrunk name). */
public final class zzea {
    private zzea() {
    }

    /** Logs {@code message} as an error under {@code tag}. */
    public static void zzf(String message, String tag) {
        Log.e(tag, message);
    }
}
