/*
 * Wraps a Google Mobile Ads rewarded ad as a mediation adapter that loads, reports readiness,
 * shows and is destroyed. load checks its arguments, reads flags from the request's extra Bundle,
 * then hands an InitCallback to AdType.init. When init reports back, a LoadTask on the activity's
 * UI thread reads the ad unit id from the request payload and starts RewardedAd.load with a
 * RewardLoadListener. That listener stores the loaded ad in rewardedAd, which isReady and show
 * look at and destroy clears. The listener field is shared with the callback classes, which report
 * load, show, click, reward and close events through it.
 */
package com.obrobex.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.crash.CrashReportTask;
import app.crash.OrderedRequest;
import app.dispatch.ErrorReporter;
import app.util.CommonHelper;
import ads.AdManager;

import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;

import account.AccountHolder;
import app.connectivity.ConnectivityUtils;
import adevents.MediationManager.AdEventListener;
import logging.AdLogger;
import adbase.AdLoader.AdLoadCallback;
import mediation.BaseAdAdapter;
import style.ViewStyler;

public final class AdmobRewardedVideo extends BaseAdAdapter {
    /**
     * Filled from the request payload only after init succeeds, so getTag and AdInfo reports see
     * null before that.
     */
    public String adUnitId;
    /**
     * Non-null only between a successful load and destroy; isReady and show both depend on it.
     */
    public RewardedAd rewardedAd;
    /**
     * Set on the UI thread just before each load: true when the device is connected or
     * AdManager.isActive reports true. When false, show and the dismiss and show-failure callbacks
     * notify AdManager of the full-screen show and dismiss.
     */
    public boolean adInitialized = false;
    public boolean childDirected;
    /**
     * Read from the extra Bundle, false when the key is missing, and passed on to AdType.init.
     */
    public boolean skipInit;
    public String commonConfig;
    public AdEventListener listener;
    /**
     * The request's handler: its extra holds the Bundle flags, and its payload holds the ad unit
     * id that LoadTask reads later.
     */
    public CrashReportTask serverParams;

    /**
     * Created by the first successful load and reused for later loads of the same adapter.
     */
    FullScreenContentCallback fullScreenContentCallback;

    @Override
    public final String getTag() {
        StringBuilder builder = new StringBuilder("AdmobVideo@");
        return ViewStyler.appendAndBuild(adUnitId, builder);
    }

    @Override
    public final void load(Activity activity, OrderedRequest request, AdLoadCallback mediationListener) {
        CommonHelper.logAnalyticsEvent("AdmobVideo:load");
        // All four arguments must be non-null, and the listener must be an AdEventListener, since
        // it is cast without a check.
        if (activity != null && request != null && request.handler != null && mediationListener != null) {
            listener = (AdEventListener) mediationListener;
            this.serverParams = request.handler;
            // When extra is null, the three flags keep whatever values an earlier load left in
            // them.
            if (serverParams.extra != null) {
                // The extra is cast to Bundle, so it must be one; a missing ad_for_child key reads
                // as false.
                childDirected = ((Bundle) serverParams.extra).getBoolean("ad_for_child");
                commonConfig = ((Bundle) this.serverParams.extra).getString("common_config", "");
                skipInit = ((Bundle) this.serverParams.extra).getBoolean("skip_init");
            }

            // Runs before AdType.init, so it happens before any ad request that the init callback
            // starts.
            if (this.childDirected) {
                AdType.applyChildDirected();
            }

            // The activity is cast to RewardLoadingActivity, so other activity types fail here
            // with a ClassCastException. Loading then continues asynchronously in InitCallback.
            AdType.init(activity, skipInit, new AdmobRewardedVideo.InitCallback(this, (RewardLoadingActivity) activity, listener));
            return;
        }
        // With bad arguments, a non-null listener is told of the failure through an AccountHolder.
        // With no listener there is nobody to tell, so the call throws instead.
        if (mediationListener != null) {
            ((AdEventListener) mediationListener).onAdLoadFailed(activity, new AccountHolder("AdmobVideo:Please check params is right.", 1));
        } else {
            throw new IllegalArgumentException("AdmobVideo:Please check MediationListener is right.");
        }
    }

    @Override
    public final void destroy(Activity activity) {
        // Detaches the full-screen callback and drops the ad so that isReady turns false. Any
        // throwable is passed to ErrorReporter rather than thrown.
        try {
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback((FullScreenContentCallback) null);
                rewardedAd = null;
            }

            AdLogger.getInstance();
            AdLogger.log("AdmobVideo:destroy");
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    @Override
    public final synchronized boolean isReady() {
        return this.rewardedAd != null;
    }

    @Override
    public final synchronized boolean show(Activity activity) {
        // Returns true once the ad has been asked to show, not once it appears; the shown and
        // closed results arrive later through RewardFullScreenCallback. Returns false when no ad
        // is loaded or showing throws.
        try {
            if (this.rewardedAd != null) {
                // Pairs with the onFullScreenDismiss call that the dismiss and show-failure
                // callbacks make under the same condition.
                if (!this.adInitialized) {
                    AdManager.getInstance().onFullScreenShow(activity);
                }

                // Taken before showing so the reward report uses the application context rather
                // than the activity.
                Context appContext = activity.getApplicationContext();
                this.rewardedAd.show(activity, new OnUserEarnedRewardListener() {

                    @Override
                    public final void onUserEarnedReward(RewardItem item) {
                        AdLogger.getInstance();
                        AdLogger.log("AdmobVideo:onRewarded");
                        // Reads the adapter's listener at the moment the reward arrives, not the
                        // one it held when show was called.
                        AdEventListener l = AdmobRewardedVideo.this.listener;
                        if (l != null) {
                            l.onRewarded(appContext);
                        }

                    }
                });

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Carries the adapter, activity and listener from load until AdType.init reports its result.
     */
    private final class InitCallback implements AdmobInitListener {
        private final AdmobRewardedVideo owner;
        private final RewardLoadingActivity activity;
        private final AdEventListener listener;

        public InitCallback(AdmobRewardedVideo owner, RewardLoadingActivity activity, AdEventListener listener) {
            this.owner = owner;
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public final void onInitResult(boolean success) {
            // Moves the load step onto the activity's UI thread, whatever thread reports the init
            // result.
            activity.runOnUiThread(new LoadTask(this, success));
        }

        private final class LoadTask implements Runnable {
            private final AdmobRewardedVideo.InitCallback callback;
            private final boolean success;

            LoadTask(AdmobRewardedVideo.InitCallback callback, boolean success) {
                this.callback = callback;
                this.success = success;
            }

            @Override
            public final void run() {
                if (success) {
                    AdmobRewardedVideo owner = callback.owner;
                    CrashReportTask params = owner.serverParams;
                    RewardLoadingActivity activity = callback.activity;

                    Context applicationContext = activity.getApplicationContext();

                    try {
                        // The payload is cast to String; a non-String payload throws and is
                        // handled by the catch below.
                        owner.adUnitId = (String) params.payload;
                        AdRequest.Builder builder = new AdRequest.Builder();
                        // Example: offline with AdManager.isActive false gives adInitialized
                        // false, so a later show will notify AdManager itself.
                        if (ConnectivityUtils.isConnected(applicationContext) || AdManager.isActive(applicationContext)) {
                            owner.adInitialized = true;
                        } else {
                            owner.adInitialized = false;
                        }

                        AdType.setAdInitialized(owner.adInitialized);
                        // The result comes back to RewardLoadListener, which stores the ad on the
                        // owner.
                        RewardedAd.load(activity, owner.adUnitId, new AdRequest(builder), new RewardLoadListener(applicationContext, owner, activity));
                    } catch (Throwable e) {
                        AdEventListener l = owner.listener;
                        if (l != null) {
                            l.onAdLoadFailed(applicationContext, new AccountHolder("AdmobVideo:load exception, please check log", 1));
                        }

                        ErrorReporter.report(e);
                    }
                } else {
                    // A failed init reports through the listener captured at load time, not
                    // through the owner's current one.
                    AdEventListener l = listener;
                    if (l != null) {
                        l.onAdLoadFailed(activity, new AccountHolder("AdmobVideo:Admob has not been inited or is initing", 1));
                    }
                }

            }
        }
    }
}
