package app.callback3;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialAdManager2;
import app.ads.ReloadingInterstitialAdManager;
import app.ads.TimedInterstitialAdManager;
import app.analytics.AppUtils;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment;

public final class AdShowRunner implements Runnable {
   public final int kind;
   public final TabActivity activity;

   public AdShowRunner(TabActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (this.kind != 0) {
         ((CalendarFragment)this.activity.fragments[1]).showDate(AppUtils.currentDayMillis());
         this.activity.refreshTab(this.activity.currentTab);
      } else {
         String tag = TabActivity.TAG;
         TabActivity activity = this.activity;
         // Shows the first interstitial that is ready, in order of priority.
         kotlin.Lazy timedHolder = TimedInterstitialAdManager.holder;
         if (TimedInterstitialAdManager.InstanceHolder.getInstance().canShow(activity)) {
            TimedInterstitialAdManager.InstanceHolder.getInstance().showIfAllowed(activity);
         } else {
            kotlin.Lazy reloadingHolder = ReloadingInterstitialAdManager.instance;
            if (ReloadingInterstitialAdManager.InstanceHolder.getInstance().isAdReady(activity)) {
               ReloadingInterstitialAdManager.InstanceHolder.getInstance().showAd(activity);
            } else {
               kotlin.Lazy interstitialHolder = InterstitialAdManager.instance;
               if (InterstitialAdManager.InstanceHolder.getInstance().isAdReady(activity)) {
                  InterstitialAdManager.InstanceHolder.getInstance().showAd(activity);
               } else {
                  kotlin.Lazy secondaryHolder = InterstitialAdManager2.holder;
                  if (InterstitialAdManager2.InstanceHolder.getInstance().isReady(activity)) {
                     InterstitialAdManager2.InstanceHolder.getInstance().show(activity);
                  }
               }
            }
         }

      }
   }
}
