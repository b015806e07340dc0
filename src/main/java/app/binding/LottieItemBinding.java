/*
 * Keeps an animation view and two text views taken from an existing layout.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieItemBinding {
   public final TextView titleText;
   public final LottieAnimationView animationView;
   public final TextView subtitleText;

   /**
    * The root LinearLayout argument is not stored.
    */
   public LottieItemBinding(LinearLayout layout, LottieAnimationView animationView, TextView titleText, TextView subtitleText) {
      this.animationView = animationView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
