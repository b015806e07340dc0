package app.callback3;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.callback2.CallbackDispatcher;
import diary.journal.lock.mood.daily.activity.SplashActivity;
import diary.journal.lock.mood.daily.activity.TabActivity;

public final class DeferredAction implements kotlin.jvm.functions.Function0<Object>, Runnable {
   // Selects which action invoke() performs.
   public final int kind;
   public final KeyEvent.Callback target;

   public DeferredAction(KeyEvent.Callback target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /** Run on a thread: the same work as invoke(). */
   @Override
   public final void run() {
      invoke();
   }

   @Override
   public final Object invoke() {
      KeyEvent.Callback target = this.target;
      switch (this.kind) {
         case 0:
            SplashActivity splash = (SplashActivity)target;
            splash.adFinished = true;
            splash.scheduleNavigation();
            return null;
         case 1:
            String tag = TabActivity.TAG;
            TabActivity tab = (TabActivity)target;
            tab.dispatchCallback(new CallbackDispatcher(tab, 10));
            return null;
         default:
            View itemView = (View)target;
            return (MaterialCardView)itemView.findViewById(2131363145);
      }
   }
}
