// Stand-in for the Pangle ads SDK (com.bytedance), which can't be had here.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A rewarded ad; none is ever loaded, so no instance exists here. */
public abstract class PAGRewardedAd {
    /** Reports no fill to the listener, later on the main Looper. */
    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(20001, "No fill: the Pangle SDK is not in this build"));
    }

    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    /** The callers only clear it, with null. */
    public abstract void setAdInteractionCallback(PAGRewardedAdInteractionListener callback);

    public abstract void show(Activity activity);
}
