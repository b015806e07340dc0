// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads;

/**
 * Paid-event listener. Some callers override the SDK name {@code onPaidEvent}, others the shrunk
 * name {@code e}; each defaults to the other, and implementors override one of them.
 */
public interface OnPaidEventListener {
    default void onPaidEvent(AdValue adValue) {
        e(adValue);
    }

    default void e(AdValue adValue) {
        onPaidEvent(adValue);
    }
}
