package app.callback3;

import app.util5.PrefsHelper;
import app.dialog.SyncSuccessDialog;
import app.tracking.EventLogger;
import billing2.BillingHelper;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import text.StringDecoder;

import java.util.Calendar;

public final class TabDialogHandler implements SyncSuccessDialog.SyncSuccessListener, TabActivity.PremiumListener {
   public final TabActivity activity;

   public TabDialogHandler(TabActivity activity) {
      this.activity = activity;
   }

   @Override
   public void dismiss() {
      String tag = TabActivity.TAG;
      TabActivity activity = this.activity;
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      PrefsHelper.getPrefs(activity).edit().putBoolean("sp_auto_go_diary", true).apply();
      EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      DiaryActivity.open(activity, calendar.getTimeInMillis(), 14, 1);
      if (!BillingHelper.hasMissingSkus()) {
         String source;
         if (activity.useVariant) {
            EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            source = StringDecoder.decode("", "");
            IapActivity.Companion.launch(activity, 0, activity.getIapLauncher(), source);
         } else {
            source = StringDecoder.decode("", "");
            IapActivity.Companion.launch(activity, 0, activity.getIapLauncher(), source);
         }
      }

      if (activity.useVariant) {
         EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      }

   }

   @Override
   public void openPremium() {
      String tag = TabActivity.TAG;
      TabActivity activity = this.activity;
      String source = StringDecoder.decode("", "");
      IapActivity.Companion.launch(activity, 9, activity.getIapLauncher(), source);
   }
}
