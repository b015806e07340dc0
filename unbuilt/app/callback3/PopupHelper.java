/*
 * Shows a tip popup over the tab activity, or dismisses it, depending on the kind passed in. The
 * show path inflates the tip layout, sets its text, hooks a listener to the Lottie animation, and
 * places the window below the header. It then posts a hide instance to the activity's handler for
 * three seconds later. Both paths share the activity's popupWindow field, and each leaves it null
 * when it ends without a showing popup.
 */
package app.callback3;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ActivityTabBinding;
import app.dialog.CompositionListener;
import locale.LocaleHelper;
import diary.journal.lock.mood.daily.activity.TabActivity;
import text.StringDecoder;

public final class PopupHelper implements Runnable {
   // 0 shows the tip popup and schedules its removal, 1 hides it.
   public final int kind;
   public final TabActivity activity;

   public PopupHelper(TabActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (this.kind != 0) {
         String tag = TabActivity.TAG;
         TabActivity activity = this.activity;

         try {
            PopupWindow popup = activity.popupWindow;
            // The field may be null if showing failed earlier, and the window may already be gone,
            // so only a live, showing popup is dismissed.
            if (popup != null && popup.isShowing()) {
               activity.popupWindow.dismiss();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Cleared even when dismiss throws, so a later show starts from a null field.
         activity.popupWindow = null;
      } else {
         String tag = TabActivity.TAG;
         TabActivity activity = this.activity;

         try {
            View view = LayoutInflater.from(activity).inflate(2131558514, null);
            ((TextView)view.findViewById(2131363836)).setText(activity.getString(2131886208).replace(StringDecoder.decode("p4Cm", "aywMi4RT"), " "));
            LottieAnimationView animationView = (LottieAnimationView)view.findViewById(2131362818);
            animationView.addLottieOnCompositionLoadedListener(new CompositionListener(animationView, 1));
            // Both sizes are -2 (WRAP_CONTENT), so the window takes the inflated layout's own
            // size.
            activity.popupWindow = new PopupWindow(view, -2, -2);
            activity.popupWindow.setFocusable(true);
            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            activity.popupWindow.setAnimationStyle(2131952004);
            // Integer math, for example a 1080 px width, a 200 px dimension and a 40 px dimension
            // give (1080 - 200) / 8 - 40 = 70.
            int offsetX = (activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(2131165945)) / 8 - activity.getResources().getDimensionPixelSize(2131165844);
            // Gravity 51 is TOP|LEFT and 53 is TOP|RIGHT, so in RTL the x offset counts from the
            // left edge, otherwise from the right. The y offset reads the header's measured
            // height, so the header must already be laid out.
            if (LocaleHelper.isRtl(activity)) {
               PopupWindow popup = activity.popupWindow;
               ActivityTabBinding binding = activity.binding;
               popup.showAtLocation(binding.root, 51, offsetX, ((RelativeLayout)binding.header).getMeasuredHeight() - activity.getResources().getDimensionPixelSize(2131165745));
            } else {
               PopupWindow popup = activity.popupWindow;
               ActivityTabBinding binding = activity.binding;
               popup.showAtLocation(binding.root, 53, offsetX, ((RelativeLayout)binding.header).getMeasuredHeight() - activity.getResources().getDimensionPixelSize(2131165745));
            }

            // The hide is scheduled only after the popup was shown without an exception.
            activity.handler.postDelayed(new PopupHelper(activity, 1), 3000L);
         } catch (Exception e) {
            e.printStackTrace();
            // A failed show leaves no popup behind, so a later hide finds a null field.
            activity.popupWindow = null;
         }
      }

   }
}
