/*
 * Loads and shows a myTarget full-screen interstitial for one mediation slot. load checks its
 * inputs and the device mute state, reads the slot from the payload, creates the ad with a
 * listener and starts loading. The onLoad callback sets loaded, which both isReady and show
 * require. show tells AdManager an ad is showing before calling the SDK. A dismiss, a failure to
 * show or an exception inside show reports a close to AdManager, so each showing call is matched
 * by a close. isReady, show and destroy are synchronized on the adapter.
 */
package ads.vk;

import mediation.InterstitialMediation.AdLoadListener;

import adbase.AdLoader;
import ads.adapter.InterstitialBaseAdapter;

import com.my.target.ads.InterstitialAd;
import com.my.target.common.models.IAdLoadingError;

import app.crash.AdInfo;
import app.crash.OrderedRequest;

import app.log.DebugLog;

import app.util.CommonHelper;
import ads.AdManager;

import account.AccountHolder;

import app.connectivity.ConnectivityUtils;

import android.app.Activity;

public final class VkInterstitialAdapter extends InterstitialBaseAdapter
{
    public InterstitialAd interstitialAd;
    /**
     * Only the SDK's onLoad callback sets this to true. Neither showing nor destroy clears it, so
     * readiness also depends on interstitialAd being non-null.
     */
    public boolean loaded = false;

    public String slotId;

    public VkInterstitialAdapter()
    {

    }

    @Override
    public final String getTag()
    {
        return "VKInterstitial@" + slotId;
    }

    @Override
    public final void load(final Activity activity, final OrderedRequest mediationOrder, final AdLoader.AdLoadCallback mediationListener)
    {
        DebugLog.log("VKInterstitial:load");

        // A missing activity, request or handler reports failure code 1 through the listener and
        // returns.
        if(null == activity || null == mediationOrder || null == mediationOrder.handler)
        {
            AccountHolder adError = new AccountHolder("VKInterstitial:Please check params is right.", 1);
            ((AdLoadListener)mediationListener).onAdLoadFailed(activity, adError);
            return;
        }

        // When ConnectivityUtils.isMuted reports the activity as muted, the load fails at once
        // with code 1, and no ad object is created.
        if(ConnectivityUtils.isMuted(activity))
        {
            AccountHolder adError = new AccountHolder("VKInterstitial:not support mute!", 1);
            ((AdLoadListener)mediationListener).onAdLoadFailed(activity, adError);
            return;
        }

        if(!VkAdapterClassNames.initialized)
        {

            VkAdapterClassNames.initialized = true;
        }

        try
        {
            // The payload must be a String with a decimal int; otherwise the cast or parseInt
            // throws into the catch below.
            slotId = (String) mediationOrder.handler.payload;

            interstitialAd = new InterstitialAd(Integer.parseInt(slotId), activity.getApplicationContext());
            final AdLoadListener listener = (AdLoadListener) mediationListener;
            interstitialAd.setListener(new InterstitialAd.InterstitialAdListener()
            {
                @Override
                public final void onDismiss(final InterstitialAd myTargetInterstitialAd)
                {
                    // Closing tells AdManager first, which matches the onAdShowing call made in
                    // show, and then tells the mediation listener.
                    AdManager.getInstance().onAdClosed(activity);
                    listener.onAdClosed(activity);
                    CommonHelper.getInstance().logAnalyticsEvent("VKInterstitial:onDismiss");
                }

                @Override
                public final void onLoad(final InterstitialAd myTargetInterstitialAd)
                {
                    // Marks the ad as ready for isReady and show. The listener gets a null view
                    // because a full-screen ad has nothing for the caller to place.
                    loaded = true;
                    AdInfo adInfo2 = new AdInfo("VK", "I", slotId);
                    listener.onAdLoaded(activity, null, adInfo2);
                    CommonHelper.getInstance().logAnalyticsEvent("VKInterstitial:onLoad");
                }

                @Override
                public final void onNoAd(final IAdLoadingError error, final InterstitialAd myTargetInterstitialAd)
                {
                    AccountHolder adError = new AccountHolder("VKInterstitial:onNoAd errorCode:" + error.getCode() + " " + error.getMessage(), 1);
                    listener.onAdLoadFailed(activity, adError);
                    CommonHelper.getInstance().logAnalyticsEvent("VKInterstitial:onNoAd errorCode:" + error.getCode() + " " + error.getMessage());
                }

                @Override
                public final void onClick(final InterstitialAd myTargetInterstitialAd)
                {
                    AdInfo adInfo2 = new AdInfo("VK", "I", slotId);
                    listener.onAdClicked(activity, adInfo2);
                    CommonHelper.getInstance().logAnalyticsEvent("VKInterstitial:onClick");
                }

                @Override
                public final void onDisplay(final InterstitialAd myTargetInterstitialAd)
                {
                    CommonHelper.getInstance().logAnalyticsEvent("VKInterstitial:onDisplay");
                    listener.onAdDisplayed(activity);
                }

                @Override
                public final void onVideoCompleted(final InterstitialAd myTargetInterstitialAd)
                {
                    // Video completion is only logged for debugging and does not reach the
                    // listener.
                    DebugLog.log("VKInterstitial:onVideoCompleted");
                }

                @Override
                public final void onFailedToShow(final InterstitialAd myTargetInterstitialAd)
                {
                    // A failed show is reported as a close, so the onAdShowing that show already
                    // sent to AdManager is still matched.
                    AdManager.getInstance().onAdClosed(activity);
                    listener.onAdClosed(activity);
                    CommonHelper.getInstance().logAnalyticsEvent("VKInterstitial:onFailedToShow");
                }

            });
            interstitialAd.load();

        }
        catch(final Throwable error)
        {
            AccountHolder adError = new AccountHolder("VKInterstitial:load exception, please check log", 1);
            ((AdLoadListener)mediationListener).onAdLoadFailed(activity, adError);
            CommonHelper.getInstance().logException(error);
        }
    }

    @Override
    public final synchronized boolean isReady()
    {
        // True only when an ad exists and its onLoad callback has run.
        return null != interstitialAd && loaded;
    }

    @Override
    public final synchronized void show(final Activity activity, final ShowCallback mediationShowCallback)
    {
        // This stays false unless the SDK show call returns without throwing. The callback
        // receives the result on every path, including when no loaded ad exists.
        boolean showed = false;
        try
        {
            if(null != interstitialAd && loaded)
            {
                AdManager.getInstance().onAdShowing(activity);
                interstitialAd.show();
                showed = true;
            }
        }
        catch(final Throwable e)
        {
            e.printStackTrace();
            // A throwing show call undoes the earlier onAdShowing by reporting a close to
            // AdManager.
            AdManager.getInstance().onAdClosed(activity);
        }
        mediationShowCallback.onShowResult(showed);
    }

    @Override
    public final synchronized void destroy(final Activity activity)
    {
        try
        {
            if(null != interstitialAd)
            {
                // The listener is removed before destroy, so no later SDK callback reaches the
                // mediation listener.
                interstitialAd.setListener(null);
                interstitialAd.destroy();
                interstitialAd = null;
            }
            CommonHelper.getInstance().logAnalyticsEvent("VKInterstitial:destroy");
        }
        catch(Throwable error)
        {
            CommonHelper.getInstance().logException(error);
        }
    }

}
