/*
 * Loads a myTarget banner view for one mediation slot and passes its events to the caller's banner
 * listener. load checks its inputs, reads the slot id string from the request handler's payload,
 * and builds a MyTargetView whose refresh flag comes from remote config. It then attaches an SDK
 * listener and starts loading. The SDK callbacks later forward load, failure, click and impression
 * to the mediation listener. destroy unhooks and releases the view, and any exception during setup
 * becomes a load failure that is also logged.
 */
package ads.vk;

import loader.BannerAdLoader.BannerAdLoadListener;

import adbase.AdLoader;
import mediation.BaseAdAdapter;

import com.my.target.ads.MyTargetView;
import com.my.target.common.models.IAdLoadingError;

import app.crash.AdInfo;
import app.crash.CrashReportTask;
import app.crash.OrderedRequest;

import app.log.DebugLog;

import app.util.CommonHelper;

import account.AccountHolder;

import app.config.RemoteConfig;

import android.app.Activity;
import android.content.Context;

public final class VkBannerAdapter extends BaseAdAdapter
{
    /**
     * Created anew by each load, and released and set to null by destroy.
     */
    public MyTargetView banner;

    /**
     * Slot id kept as the payload string; getTag and every AdInfo built here use it unchanged.
     */
    public String slotId;
    public CrashReportTask serverConfig;

    public VkBannerAdapter()
    {

    }

    @Override
    public final String getTag()
    {
        return "VKBanner@" + slotId;
    }

    @Override
    public final void load(final Activity activity, final OrderedRequest mediationOrder, final AdLoader.AdLoadCallback mediationListener)
    {
        DebugLog.log("VKBanner:load");

        // A null listener throws, because there is nowhere to report to. Any other missing input
        // reports a failure with code 1 and returns before anything is created.
        if(null == activity || null == mediationOrder || null == mediationOrder.handler || null == mediationListener)
        {
            if(null == mediationListener)
            {
                throw new IllegalArgumentException("VKBanner:Please check MediationListener is right.");
            }
            AccountHolder adError = new AccountHolder("VKBanner:Please check params is right.", 1);
            ((BannerAdLoadListener)mediationListener).onAdLoadFailed(activity, adError);
            return;
        }

        if(!VkAdapterClassNames.initialized)
        {

            VkAdapterClassNames.initialized = true;
        }

        serverConfig = mediationOrder.handler;
        final Context applicationContext = activity.getApplicationContext();
        try
        {
            // The payload must be a String holding a decimal int. For example, "12345" becomes
            // slot 12345. A non-String payload fails the cast, and text such as "abc" makes
            // parseInt throw; both end in the catch as a load failure.
            slotId = (String) serverConfig.payload;

            banner = new MyTargetView(activity.getApplicationContext());
            // Auto refresh follows the remote config key vk_b_refresh, and is on when the key is
            // absent.
            banner.setRefreshAd(RemoteConfig.getBoolean(applicationContext, "vk_b_refresh", true));
            banner.setSlotId(Integer.parseInt(slotId));
            // The listener was already checked for null above, so this cast only fails when the
            // listener is of another listener type.
            final BannerAdLoadListener listener = (BannerAdLoadListener) mediationListener;
            banner.setListener(new MyTargetView.MyTargetViewListener()
            {

                @Override
                public final void onLoad(MyTargetView myTargetBannerAd)
                {
                    if(null != listener)
                    {
                        AdInfo adInfo = new AdInfo("VK", "B", slotId);
                        listener.onAdLoaded(activity, myTargetBannerAd, adInfo);
                    }
                    DebugLog.log("VKBanner:onLoad");
                }

                @Override
                public final void onNoAd(final IAdLoadingError error, final MyTargetView myTargetBannerAd)
                {
                    if(null != listener)
                    {
                        // The SDK's error code and message go to the list's failure and to the
                        // analytics event.
                        AccountHolder adError = new AccountHolder("VKBanner:onNoAd errorCode:" + error.getCode() + " " + error.getMessage(), 1);
                        listener.onAdLoadFailed(applicationContext, adError);
                    }
                    CommonHelper.getInstance().logAnalyticsEvent("VKBanner:onNoAd errorCode:" + error.getCode() + " " + error.getMessage());
                }

                @Override
                public final void onClick(final MyTargetView myTargetBannerAd)
                {
                    if(null != listener)
                    {
                        AdInfo adInfo = new AdInfo("VK", "B", slotId);
                        listener.onAdClicked(applicationContext, adInfo);
                    }
                    DebugLog.log("VKBanner:onClick");
                }

                @Override
                public final void onShow(final MyTargetView myTargetBannerAd)
                {
                    if(null != listener)
                    {
                        listener.onAdImpression(applicationContext);
                    }
                    DebugLog.log("VKBanner:onShow");
                }
            });
            // load returns at once; the outcome reaches the listener later through the callbacks
            // set above.
            banner.load();

        }
        catch(final Throwable error)
        {
            // Any Throwable from setup, such as a bad payload or an SDK error, is reported as
            // failure code 1, and the exception is logged.
            AccountHolder adError = new AccountHolder("VKBanner:load exception, please check log", 1);
            ((BannerAdLoadListener) mediationListener).onAdLoadFailed(applicationContext, adError);
            CommonHelper.getInstance().logException(error);
        }
    }

    @Override
    public final void destroy(final Activity activity)
    {
        try
        {
            // The listener is cleared before destroy, so SDK callbacks that arrive late no longer
            // reach the mediation listener.
            if(null != banner)
            {
                banner.setListener(null);
                banner.destroy();
                banner = null;
            }
            // throws on a null activity
            activity.getApplicationContext();
            CommonHelper.getInstance().logAnalyticsEvent("VKBanner:destroy");
        }
        catch(Throwable error)
        {
            activity.getApplicationContext();
            // Only failures from releasing the view or from logging land here.
            CommonHelper.getInstance().logException(error);
        }
    }

}
