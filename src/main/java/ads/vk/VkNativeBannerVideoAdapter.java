/*
 * Loads a myTarget NativeAd, whose promo banner can carry video, and renders it the same way as
 * the plain native banner adapter. load checks its inputs and reads optional layout ids and an
 * ad-choices placement from the extra Bundle. It then creates the ad from the payload slot id with
 * cache policy 0 and starts loading. On onLoad, getAdView builds a content layout with title,
 * description, call-to-action and a media view, registers it, and wraps it in a root layout that
 * goes to the listener. The tag, log text and AdInfo type "NB" match the plain native banner
 * adapter, so reports do not tell the two apart.
 */
package ads.vk;

import loader.BannerAdLoader.BannerAdLoadListener;

import adbase.AdLoader;
import mediation.BaseAdAdapter;

import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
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

public final class VkNativeBannerVideoAdapter extends BaseAdAdapter
{
    /**
     * These defaults apply when no extra Bundle is sent. Each key in a Bundle overrides its value
     * separately.
     */
    public int adChoicesPosition = 0;
    public int layoutId = R.layout.adapter_vk_native_banner;
    public int rootLayoutId = R.layout.adapter_root_native_banner;
    /**
     * A NativeAd despite the field name; it is set by load, read by getAdView and set to null by
     * destroy.
     */
    public NativeAd nativeBannerAd;

    public String slotId;
    public CrashReportTask serverConfig;

    public VkNativeBannerVideoAdapter()
    {

    }

    @Override
    public final String getTag()
    {
        // Same prefix as the plain native banner adapter, so only the slot id tells tags apart.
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
            // extra must be a Bundle, or the cast throws and the load fails. Missing keys keep the
            // defaults, so an empty Bundle changes nothing.
            if(null != serverConfig.extra)
            {
                layoutId = ((Bundle) serverConfig.extra).getInt("layout_id", R.layout.adapter_vk_native_banner);
                adChoicesPosition = ((Bundle) serverConfig.extra).getInt("ad_choices_position", 0);
                rootLayoutId = ((Bundle) serverConfig.extra).getInt("root_layout_id", R.layout.adapter_root_native_banner);
            }

            // A non-String or non-numeric payload throws here and is reported through the catch as
            // a load failure.
            slotId = (String) serverConfig.payload;
            nativeBannerAd = new NativeAd(Integer.parseInt(slotId), activity.getApplicationContext());
            // Mode 0 here, where the plain native banner sets 1; it is set as the ad's cache
            // policy.
            nativeBannerAd.setCachePolicy(0);
            nativeBannerAd.setAdChoicesPlacement(adChoicesPosition);
            final BannerAdLoadListener listener = (BannerAdLoadListener) mediationListener;
            nativeBannerAd.setListener(new NativeAd.NativeAdListener()
            {

                @Override
                public final void onClick(final NativeAd myTargetBannerAd)
                {
                    CommonHelper.getInstance().logAnalyticsEvent("VKNativeBanner:onClick");
                    if(null != listener)
                    {
                        AdInfo adInfo = new AdInfo("VK", "NB", slotId);
                        listener.onAdClicked(activity, adInfo);
                    }
                }

                @Override
                public final void onShow(final NativeAd myTargetBannerAd)
                {
                    CommonHelper.getInstance().logAnalyticsEvent("VKNativeBanner:onShow");
                    if(null != listener)
                    {
                        listener.onAdImpression(activity);
                    }
                }

                @Override
                public final void onNoAd(final IAdLoadingError error, final NativeAd myTargetBannerAd)
                {
                    if(null != listener)
                    {
                        AccountHolder adError = new AccountHolder("VKNativeBanner:onNoAd errorCode:" + error.getCode() + " " + error.getMessage(), 1);
                        listener.onAdLoadFailed(activity, adError);
                    }
                    CommonHelper.getInstance().logAnalyticsEvent("VKNativeBanner:onNoAd errorCode:" + error.getCode() + " " + error.getMessage());
                }

                @Override
                public final void onLoad(final NativePromoBanner promoBanner, final NativeAd myTargetBannerAd)
                {
                    // The view comes from the adapter's own nativeBannerAd banner, not from the
                    // promoBanner passed in.
                    final View adView = getAdView(activity);
                    // A null view, from empty text or an exception in getAdView, is reported as
                    // failure code 1.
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

                @Override
                public final void onVideoComplete(final NativeAd myTargetBannerAd)
                {
                    // The three video callbacks only write debug logs; playback never reaches the
                    // listener.
                    DebugLog.log("VKNativeBanner:onVideoComplete");
                }

                @Override
                public final void onVideoPlay(final NativeAd myTargetBannerAd)
                {
                    DebugLog.log("VKNativeBanner:onVideoPlay");
                }

                @Override
                public final void onVideoPause(final NativeAd myTargetBannerAd)
                {
                    DebugLog.log("VKNativeBanner:onVideoPause");
                }

            });
            // load returns at once; results arrive through the listener set above.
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
            // Only the listener is cleared and the reference dropped; the SDK ad receives no
            // destroy call here.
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
     * Builds the view the listener receives from the stored NativeAd's promo banner. It returns
     * null when there is no ad, when the joined title and description are empty, or when anything
     * throws, in which case the error is logged. It is synchronized with destroy on the same
     * adapter.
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
            final NativePromoBanner adContent;
            // A null banner makes adContent null, so the next field access throws into the catch.
            if(null == nativeBannerAd.getBanner())
            {
                adContent = null;
            }
            else
            {
                adContent = nativeBannerAd.getBanner();
            }

            // Either the title or the description being non-empty is enough. For example, title ""
            // with description "New" joins to "New" and passes the test.
            if(!RemoteConfig.isEmpty(adContent.getTitle() + adContent.getDescription()))
            {
                final View adView = LayoutInflater.from(context).inflate(layoutId, null);
                final TextView title = adView.findViewById(R.id.title);
                final TextView desc = adView.findViewById(R.id.desc);

                final Button ctaButton = adView.findViewById(R.id.btn);
                final ImageView icon = adView.findViewById(R.id.icon);
                // The icon is hidden and the holder shown, so the media view below takes the
                // icon's place.
                icon.setVisibility(View.GONE);
                final LinearLayout iconHolder = adView.findViewById(R.id.icon_holder);
                iconHolder.setVisibility(View.VISIBLE);

                title.setText(adContent.getTitle());
                desc.setText(adContent.getDescription());
                ctaButton.setText(adContent.getCtaText());
                // add media to main view
                MediaAdView mediaView = new MediaAdView(context);
                // The media view is square, with both sides equal to banner_height in pixels.
                final int px = context.getResources().getDimensionPixelSize(R.dimen.banner_height);
                iconHolder.addView(mediaView, new LinearLayout.LayoutParams(px, px));
                final ArrayList<View> viewList = new ArrayList<>();
                viewList.add(title);
                viewList.add(desc);
                viewList.add(ctaButton);
                viewList.add(mediaView);
                // The content layout and its four child views are handed to the SDK via
                // registerView.
                nativeBannerAd.registerView(adView, viewList);

                // The content is wrapped in the root layout's parent_view, and the root is what
                // the listener gets.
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
