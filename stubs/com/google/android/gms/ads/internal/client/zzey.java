// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

/** The SDK's client singleton (shrunk name); holds the global request configuration in {@code g}. */
public final class zzey {
    private static final zzey INSTANCE = new zzey();

    public RequestConfiguration g = new RequestConfiguration.Builder().build();

    private zzey() {
    }

    public static zzey e() {
        return INSTANCE;
    }
}
