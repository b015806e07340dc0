package app.callback3;

import app.ads.InterstitialAdListener;
import app.ads.TimedInterstitialAdManager;
import loader.InterstitialAdLoader;
import app.cloud.AppConstants;
import app.util5.PrefsHelper;
import appids.AppIdInterstitial;
import logging.LogHelper;
import nodes.AdRequestQueue;
import app.remote.RemoteConfig;
import app.analytics.AppUtils;
import billing2.BillingHelper;
import adunits.AdManagerInterstitialId;
import adunits.AdmobInterstitialId;
import cache.entries.CacheKey;
import adunits.InterstitialNetworkId;
import diary.journal.lock.mood.daily.activity.SplashActivity;
import text.StringDecoder;

import java.util.ArrayList;

public final class SplashLoader implements Runnable {
   public final int kind;
   public final SplashActivity activity;

   public SplashLoader(SplashActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (this.kind != 0) {
         int defaultInt = SplashActivity.DEFAULT_INT;
         this.activity.scheduleNavigation();
      } else {
         int defaultInt = SplashActivity.DEFAULT_INT;
         SplashActivity activity = this.activity;
         kotlin.Lazy holder = TimedInterstitialAdManager.holder;
         TimedInterstitialAdManager manager = TimedInterstitialAdManager.InstanceHolder.getInstance();
         boolean isNewUser = PrefsHelper.isNewUser(activity);
         if (!BillingHelper.hasMissingSkus()) {
            boolean notLoaded;
            if (!manager.canShow(activity)) {
               notLoaded = true;
            } else {
               notLoaded = false;
            }

            if (notLoaded) {
               long elapsed = System.currentTimeMillis() - manager.lastLoadTime;
               int defaultValue = AppConstants.DEFAULT_VALUE;

               // Remote value overrides the default minimum time between loads.
               long minInterval = 60000L;
               try {
                  String key = StringDecoder.decode("", "");
                  minInterval = Long.parseLong(RemoteConfig.getString(key, String.valueOf(60000L)));
               } catch (Exception e) {
                  e.printStackTrace();
               }

               if (elapsed >= minInterval && System.currentTimeMillis() - PrefsHelper.getLastShowTime(activity) > AppConstants.getMinAdInterval()) {
                  AdRequestQueue queue = new AdRequestQueue(new InterstitialAdListener(manager, activity, 1));
                  String countryCode = AppUtils.getCountryCode(activity);
                  int region;
                  switch (countryCode) {
                     case "CA":
                        region = 0;
                        break;
                     case "IN":
                        region = 1;
                        break;
                     case "US":
                        region = 2;
                        break;
                     default:
                        region = -1;
                  }

                  ArrayList adList;
                  switch (region) {
                     case 0:
                     case 2:
                        if (isNewUser) {
                           adList = AppUtils.buildInterstitialAdList(activity, new CacheKey("I_SplashNewUser03_MgJnd"), null, null, new AdmobInterstitialId("YOUR_ADMOB_UNIT_ID_1"), new AdManagerInterstitialId("YOUR_AD_MANAGER_UNIT_ID_1"), null, new AppIdInterstitial("YOUR_APP_ID_1"), new CacheKey("YOUR_UNIT_ID_1"));
                        } else {
                           adList = AppUtils.buildInterstitialAdList(activity, new CacheKey("I_Splash03_MgJnd"), null, null, new AdmobInterstitialId("YOUR_ADMOB_UNIT_ID_2"), new AdManagerInterstitialId("YOUR_AD_MANAGER_UNIT_ID_2"), null, new AppIdInterstitial("YOUR_APP_ID_2"), new CacheKey("YOUR_UNIT_ID_2"));
                        }
                        break;
                     case 1:
                        if (isNewUser) {
                           adList = AppUtils.buildInterstitialAdList(activity, new CacheKey("I_SplashNewUser03_Yd"), null, null, new AdmobInterstitialId("YOUR_ADMOB_UNIT_ID_3"), new AdManagerInterstitialId("YOUR_AD_MANAGER_UNIT_ID_3"), null, new AppIdInterstitial("YOUR_APP_ID_3"), new CacheKey("YOUR_UNIT_ID_3"));
                        } else {
                           adList = AppUtils.buildInterstitialAdList(activity, new CacheKey("I_Splash03_Yd"), null, null, new AdmobInterstitialId("YOUR_ADMOB_UNIT_ID_4"), new AdManagerInterstitialId("YOUR_AD_MANAGER_UNIT_ID_4"), null, new AppIdInterstitial("YOUR_APP_ID_4"), new CacheKey("YOUR_UNIT_ID_4"));
                        }
                        break;
                     default:
                        if (isNewUser) {
                           adList = AppUtils.buildInterstitialAdList(activity, new CacheKey("I_SplashNewUser03"), null, null, new AdmobInterstitialId("YOUR_ADMOB_UNIT_ID_5"), new AdManagerInterstitialId("YOUR_AD_MANAGER_UNIT_ID_5"), new InterstitialNetworkId("YOUR_NETWORK_ID_5"), new AppIdInterstitial("YOUR_APP_ID_5"), new CacheKey("YOUR_UNIT_ID_5"));
                        } else {
                           adList = AppUtils.buildInterstitialAdList(activity, new CacheKey("I_Splash03"), null, null, new AdmobInterstitialId("YOUR_ADMOB_UNIT_ID_6"), new AdManagerInterstitialId("YOUR_AD_MANAGER_UNIT_ID_6"), new InterstitialNetworkId("YOUR_NETWORK_ID_6"), new AppIdInterstitial("YOUR_APP_ID_6"), new CacheKey("YOUR_UNIT_ID_6"));
                        }
                  }

                  queue.addAll(adList);
                  (manager.interstitialAd = new InterstitialAdLoader()).load(activity, queue);

                  manager.lastLoadTime = System.currentTimeMillis();
                  StringBuilder message = new StringBuilder();
                  message.append(manager.logTag);
                  message.append(" load isNewUser ");
                  message.append(isNewUser);
                  AppUtils.logCommon(StringDecoder.decode("", ""), message.toString());
                  return;
               }
            }
         }

         DeferredAction onAdLoaded = manager.onAdLoaded;
         if (onAdLoaded != null) {
            onAdLoaded.invoke();
         }

         LogHelper.logConcat(manager.logTag, " load return", StringDecoder.decode("", ""));
      }

   }
}
