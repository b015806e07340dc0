/*
 * Receives the result of the RewardedAd.load call started by the adapter's init step. A failure is
 * logged and sent to the listener with the SDK's error code and message. On success the ad is
 * stored on the adapter, a shared RewardFullScreenCallback is attached, the load is reported, and
 * a PaidEventDispatcher is wired to the ad.
 */
package com.obrobex.admob;

import events.PaidEventDispatcher;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.crash.AdInfo;

import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;

import account.AccountHolder;
import adevents.MediationManager.AdEventListener;
import logging.AdLogger;

public final class RewardLoadListener extends RewardedAdLoadCallback {
    public final AdmobRewardedVideo owner;
    public final RewardLoadingActivity activity;
    public final Context context;

    public RewardLoadListener(Context context, AdmobRewardedVideo owner, RewardLoadingActivity activity) {
        this.owner = owner;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdLogger.getInstance();
        AdLogger.log("AdmobVideo:onAdFailedToLoad:" + loadAdError.getCode() + " -> " + loadAdError.getMessage());
        AdEventListener l = owner.listener;
        if (l != null) {
            // Example: code 2 with message "timeout" becomes "AdmobVideo:onAdFailedToLoad
            // errorCode:2 -> timeout".
            l.onAdLoadFailed(context, new AccountHolder("AdmobVideo:onAdFailedToLoad errorCode:" + loadAdError.getCode() + " -> " + loadAdError.getMessage(), 1));
        }

    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        // On API level 35 and above, the ad is switched to immersive mode before it can be shown.
        if (Build.VERSION.SDK_INT >= 35) {
            rewardedAd.setImmersiveMode(true);
        }

        // Storing the ad here is what makes isReady return true.
        owner.rewardedAd = rewardedAd;
        final Context applicationContext = activity.getApplicationContext();
        RewardedAd loadedAd = owner.rewardedAd;
        FullScreenContentCallback cb = owner.fullScreenContentCallback;
        // Built once per adapter and reused, so reloads attach the same instance, which keeps the
        // activity given to the first listener.
        if (cb == null) {
            cb = new RewardFullScreenCallback(activity.getApplicationContext(), owner, activity);
            owner.fullScreenContentCallback = cb;
            cb = owner.fullScreenContentCallback;
        }

        loadedAd.setFullScreenContentCallback(cb);
        AdLogger.getInstance();
        AdLogger.log("AdmobVideo:onAdLoaded");
        AdEventListener listener = this.owner.listener;
        if (listener != null) {
            // The paid-event listener is attached only when an adapter listener exists, and only
            // after onAdLoaded has been reported.
            listener.onAdLoaded(applicationContext, null, new AdInfo("A", "RV", owner.adUnitId));
            RewardedAd ad1 = owner.rewardedAd;
            if (ad1 != null) {
                // Built with 0 and pointed at the adapter and application context before it is
                // attached to the ad.
                PaidEventDispatcher dispatcher = new PaidEventDispatcher(0);
                dispatcher.target = owner;
                dispatcher.context = applicationContext;
                ad1.setOnPaidEventListener(dispatcher);
            }

        }
    }
}
