// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.models.IAdLoadingError;

/** A rewarded ad of one slot: a load never fills and ends in onNoAd, on the main Looper; nothing is shown. */
public final class RewardedAd {
    private final int slotId;
    private RewardedAdListener listener;

    public RewardedAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedAdListener current = listener;
            if (current != null) {
                current.onNoAd(IAdLoadingError.NO_AD, this);
            }
        });
    }

    public void show() {
    }

    public void destroy() {
        listener = null;
    }

    public interface RewardedAdListener {
        void onLoad(RewardedAd ad);

        void onNoAd(IAdLoadingError error, RewardedAd ad);

        void onClick(RewardedAd ad);

        void onDismiss(RewardedAd ad);

        void onDisplay(RewardedAd ad);

        void onFailedToShow(RewardedAd ad);

        void onReward(Reward reward, RewardedAd ad);
    }
}
