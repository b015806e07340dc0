/*
 * Loads a myTarget native banner and renders it into inflated layouts that are handed to the
 * caller's banner listener. load checks its inputs and reads optional layout ids and an ad-choices
 * placement from the handler's extra Bundle. It then creates the NativeBannerAd from the payload
 * slot id and starts loading. When the SDK calls onLoad, getAdView fills a content layout with
 * title, description, call-to-action and a media view, registers them with the ad, and wraps the
 * result in a root layout. A null view is reported as a load failure. Click and show events go to
 * the listener, and destroy unhooks the listener and drops the ad.
 */
package ads.vk;

import loader.BannerAdLoader.BannerAdLoadListener;

import adbase.AdLoader;
import mediation.BaseAdAdapter;

import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.views.MediaAdView;

import diary.journal.lock.mood.daily.R;

import app.crash.AdInfo;
import app.crash.CrashReportTask;
import app.crash.OrderedRequest;

import app.log.DebugLog;

import app.util.CommonHelper;

import account.AccountHolder;

import app.config.RemoteConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class VkNativeBannerAdapter extends BaseAdAdapter
{
    /**
     * These are the defaults when the request has no extra Bundle. A Bundle overrides each of the
     * three values separately, and a missing key falls back to the same default.
     */
    public int adChoicesPosition = 0;
    public int layoutId = R.layout.adapter_vk_native_banner;
    public int rootLayoutId = R.layout.adapter_root_native_banner;
    /**
     * Set by load, read under the adapter lock by getAdView, and set to null by destroy.
     */
    public NativeBannerAd nativeBannerAd;

    public String slotId;
    public CrashReportTask serverConfig;

    public VkNativeBannerAdapter()
    {

    }

    @Override
    public final String getTag()
    {
        return "VKNativeBanner@" + slotId;
    }

    @Override
    public final void load(final Activity activity, final OrderedRequest mediationOrder, final AdLoader.AdLoadCallback mediationListener)
    {
        DebugLog.log("VKNativeBanner:load");

        // A null listener throws. Other missing inputs report failure code 1 and return.
        if(null == activity || null == mediationOrder || null == mediationOrder.handler || null == mediationListener)
        {
            if(null == mediationListener)
            {
                throw new IllegalArgumentException("VKNativeBanner:Please check MediationListener is right.");
            }
            AccountHolder adError = new AccountHolder("VKNativeBanner:Please check params is right.", 1);
            ((BannerAdLoadListener)mediationListener).onAdLoadFailed(activity, adError);
            return;
        }

        if(!VkAdapterClassNames.initialized)
        {

            VkAdapterClassNames.initialized = true;
        }

        try
        {
            serverConfig = mediationOrder.handler;
            // extra must be a Bundle; any other type fails the cast and the load. For example, a
            // Bundle holding only ad_choices_position=2 keeps both default layouts and places the
            // ad choices at 2.
            if(null != serverConfig.extra)
            {
                layoutId = ((Bundle) serverConfig.extra).getInt("layout_id", R.layout.adapter_vk_native_banner);
                adChoicesPosition = ((Bundle) serverConfig.extra).getInt("ad_choices_position", 0);
                rootLayoutId = ((Bundle) serverConfig.extra).getInt("root_layout_id", R.layout.adapter_root_native_banner);
            }

            // The payload must be a decimal-int String; anything else throws into the catch and is
            // reported as a failure.
            slotId = (String) serverConfig.payload;
            nativeBannerAd = new NativeBannerAd(Integer.parseInt(slotId), activity.getApplicationContext());
            // Media load mode 1 is set as the ad's cache policy, while the
            // video adapter uses 0.
            nativeBannerAd.setCachePolicy(1);
            nativeBannerAd.setAdChoicesPlacement(adChoicesPosition);
            final BannerAdLoadListener listener = (BannerAdLoadListener) mediationListener;
            nativeBannerAd.setListener(new NativeBannerAd.NativeBannerAdListener()
            {

                @Override
                public final void onShow(final NativeBannerAd myTargetBannerAd)
                {
                    CommonHelper.getInstance().logAnalyticsEvent("VKNativeBanner:onShow");
                    if(null != listener)
                    {
                        listener.onAdImpression(activity);
                    }
                }

                @Override
                public final void onNoAd(final IAdLoadingError error, final NativeBannerAd myTargetBannerAd)
                {
                    if(null != listener)
                    {
                        AccountHolder adError = new AccountHolder("VKNativeBanner:onNoAd errorCode:" + error.getCode() + " " + error.getMessage(), 1);
                        listener.onAdLoadFailed(activity, adError);
                    }
                    CommonHelper.getInstance().logAnalyticsEvent("VKNativeBanner:onNoAd errorCode:" + error.getCode() + " " + error.getMessage());
                }

                @Override
                public final void onClick(final NativeBannerAd myTargetBannerAd)
                {
                    CommonHelper.getInstance().logAnalyticsEvent("VKNativeBanner:onClick");
                    if(null != listener)
                    {
                        AdInfo adInfo = new AdInfo("VK", "NB", slotId);
                        listener.onAdClicked(activity, adInfo);
                    }
                }

                @Override
                public final void onLoad(final NativeBanner ad, final NativeBannerAd myTargetBannerAd)
                {
                    // The view is built from the adapter's stored ad. It returns null for empty
                    // text or for any exception, and a null view is reported as failure code 1
                    // instead of a load.
                    final View adView = getAdView(activity);
                    if(null != listener)
                    {
                        if(null != adView)
                        {
                            AdInfo adInfo2 = new AdInfo("VK", "NB", slotId);
                            listener.onAdLoaded(activity, adView, adInfo2);
                            CommonHelper.getInstance().logAnalyticsEvent("VKNativeBanner:onLoad");
                        }
                        else
                        {
                            AccountHolder adError = new AccountHolder("VKNativeBanner:getAdView failed", 1);
                            listener.onAdLoadFailed(activity, adError);
                        }
                    }
                }

            });
            // load returns at once; the result arrives later through the listener callbacks.
            nativeBannerAd.load();

        }
        catch(final Throwable error)
        {
            AccountHolder adError = new AccountHolder("VKNativeBanner:load exception, please check log", 1);
            ((BannerAdLoadListener) mediationListener).onAdLoadFailed(activity, adError);
            CommonHelper.getInstance().logException(error);
        }
    }

    @Override
    public final synchronized void destroy(final Activity activity)
    {
        try
        {
            // destroy only unhooks the listener and drops the reference; no SDK destroy call is
            // made on the ad here.
            if(null != nativeBannerAd)
            {
                nativeBannerAd.setListener(null);
                nativeBannerAd = null;
            }
        }
        catch(final Throwable error)
        {
            CommonHelper.getInstance().logException(error);
        }
    }

    /**
     * Builds the view the listener receives from the loaded banner. It returns null when there is
     * no ad, when the title and description joined together are empty according to
     * RemoteConfig.isEmpty, or when any step throws, in which case the error is logged. It is
     * synchronized like destroy, so the ad cannot be cleared while the view is being built.
     */
    private synchronized View getAdView(final Context context)
    {
        View ret = null;
        if(null == nativeBannerAd)
        {
            return null;
        }

        try
        {
            final NativeBanner adContent;
            // A null banner leaves adContent null, so the field access below throws and the catch
            // returns null.
            if(null == nativeBannerAd.getBanner())
            {
                adContent = null;
            }
            else
            {
                adContent = nativeBannerAd.getBanner();
            }

            // The title and description are joined before the emptiness test, so one non-empty
            // part is enough. For example, title "Sale" with description "" gives "Sale", and the
            // view is built.
            if(!RemoteConfig.isEmpty(adContent.getTitle() + adContent.getDescription()))
            {
                final View adView = LayoutInflater.from(context).inflate(layoutId, null);
                final TextView title = adView.findViewById(R.id.title);
                final TextView desc = adView.findViewById(R.id.desc);

                final Button ctaButton = adView.findViewById(R.id.btn);
                final ImageView icon = adView.findViewById(R.id.icon);
                // The static icon is hidden and its holder is shown, so the media view added below
                // sits where the icon would be.
                icon.setVisibility(View.GONE);
                final LinearLayout iconHolder = adView.findViewById(R.id.icon_holder);
                iconHolder.setVisibility(View.VISIBLE);

                title.setText(adContent.getTitle());
                desc.setText(adContent.getDescription());
                ctaButton.setText(adContent.getCtaText());
                // add media to main view
                MediaAdView mediaView = new MediaAdView(context);
                // The media view is a square whose side is the banner_height dimension in pixels.
                final int px = context.getResources().getDimensionPixelSize(R.dimen.banner_height);
                iconHolder.addView(mediaView, new LinearLayout.LayoutParams(px, px));
                final ArrayList<View> viewList = new ArrayList<>();
                viewList.add(title);
                viewList.add(desc);
                viewList.add(ctaButton);
                viewList.add(mediaView);
                // The content layout and its four child views are passed to the SDK through
                // registerView.
                nativeBannerAd.registerView(adView, viewList);

                // The content is placed inside the root layout's parent_view, and the root is what
                // the listener receives.
                ret = LayoutInflater.from(context).inflate(rootLayoutId, null);
                final LinearLayout parentView = ret.findViewById(R.id.parent_view);
                parentView.addView(adView);
            }

        }
        catch(final Throwable error)
        {
            CommonHelper.getInstance().logException(error);
        }
        return ret;
    }

}
