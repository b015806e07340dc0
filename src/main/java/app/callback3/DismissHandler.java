package app.callback3;

import android.content.DialogInterface;
import android.os.Process;

import diary.journal.lock.mood.daily.activity.SplashActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
   public final int kind;
   public final Object owner;

   public DismissHandler(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      if (this.kind != 0) {
         DiaryActivity diaryActivity = ((DiaryActivity.DismissListener)this.owner).outer;
         diaryActivity.isDialogShowing = false;
         diaryActivity.refresh(2, true);
      } else {
         int defaultInt = SplashActivity.DEFAULT_INT;
         ((SplashActivity)this.owner).finish();

         // Ends the whole app process once the splash dialog is closed.
         try {
            Process.killProcess(Process.myPid());
            System.exit(0);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}
