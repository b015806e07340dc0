// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads;

/** The value of a paid ad event; none is ever reported here. */
public final class AdValue {
    private AdValue() {
    }
}
