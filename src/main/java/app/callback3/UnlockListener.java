package app.callback3;

import android.view.View;

import app.dialog.MessageDialog2;
import app.util5.FeedbackLauncher;
import diary.journal.lock.mood.daily.activity.UnlockActivity;

public final class UnlockListener implements MessageDialog2.MessageButtonListener {
   public final UnlockActivity activity;

   public UnlockListener(UnlockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onNegativeClick(View view) {
      FeedbackLauncher.start(this.activity, true, false);
   }

   @Override
   public final void onPositiveClick(View view) {
   }
}
