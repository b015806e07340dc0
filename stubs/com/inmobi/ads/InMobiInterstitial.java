// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/** An interstitial whose load always ends in onAdLoadFailed with no fill. */
public class InMobiInterstitial {
    private final InterstitialAdEventListener listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports no fill to the listener, later on the main Looper. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(this,
                new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)));
    }

    /** Never ready, since no ad loads. */
    public boolean isReady() {
        return false;
    }

    /** Shows nothing: there is no ad. */
    public void show() {
    }
}
