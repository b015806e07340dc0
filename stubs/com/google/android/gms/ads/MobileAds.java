// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzey;

public class MobileAds {
    private MobileAds() {
    }

    /** Starts the SDK; the stand-in has nothing to start, and every later load still ends in no fill. */
    public static void initialize(android.content.Context context) {
    }

    /** Whether ads play muted; the stand-in keeps the value. */
    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    private static boolean appMuted;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        zzey.e().g = configuration;
    }
}
