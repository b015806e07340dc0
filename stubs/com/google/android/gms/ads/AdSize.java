// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads;

/** A banner size. */
public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize();
}
