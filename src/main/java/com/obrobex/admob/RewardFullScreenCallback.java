/*
 * Relays the full-screen events of a shown rewarded ad to the owning adapter's listener and to
 * logging. Dismissal and failure to show are handled alike: AdManager hears of the dismissal when
 * the owner's adInitialized is false, the listener gets onAdClosed, and the owner is destroyed.
 * The adapter must therefore load again before it can show another ad.
 */
package com.obrobex.admob;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.crash.AdInfo;
import app.util.CommonHelper;
import ads.AdManager;

import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;

import adevents.MediationManager.AdEventListener;
import logging.AdLogger;

public final class RewardFullScreenCallback extends FullScreenContentCallback {
    public final AdmobRewardedVideo owner;
    public final Context context;
    public final RewardLoadingActivity activity;

    public RewardFullScreenCallback(Context context, AdmobRewardedVideo owner, RewardLoadingActivity activity) {
        this.owner = owner;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdEventListener listener = this.owner.listener;
        if (listener != null) {
            // The report carries the tags "A" and "RV" with the owner's ad unit id, the same
            // AdInfo shape that is sent when the ad loads.
            listener.onAdClicked(context, new AdInfo("A", "RV", owner.adUnitId));
        }

        CommonHelper.logAnalyticsEvent("AdmobVideo:onAdClicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogger.getInstance();
        AdLogger.log("AdmobVideo:onAdDismissedFullScreenContent");
        // Pairs with the onFullScreenShow call that show makes under the same condition.
        if (!this.owner.adInitialized) {
            AdManager.getInstance().onFullScreenDismiss(context);
        }

        AdEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onAdClosed(context);
        }

        // Destroying after the close report clears rewardedAd, so isReady is false until the next
        // load.
        this.owner.destroy(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (!this.owner.adInitialized) {
            AdManager.getInstance().onFullScreenDismiss(context);
        }

        AdLogger.getInstance();
        AdLogger.log("AdmobVideo:onAdFailedToShowFullScreenContent:" + adError.getCode() + " -> " + adError.getMessage());
        AdEventListener listener = owner.listener;
        if (listener != null) {
            listener.onAdClosed(context);
        }

        owner.destroy(activity);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        CommonHelper.logAnalyticsEvent("AdmobVideo:onAdImpression");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdLogger.getInstance();
        AdLogger.log("AdmobVideo:onAdShowedFullScreenContent");
        AdEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onAdShown(context);
        }

    }
}
