/*
 * Builds two short view animations. One is a pulse that scales a view up and back and then reports
 * completion through a callback. The other is a fade-in that also slides the view up into place.
 */
package app.util5;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class AnimationUtils2 {

    public static void pulse(View view, OnAnimationFinished callback) {
        // Scales from 1.0 to 1.2 on both axes, pivoting at half the view's own width and height,
        // which is its centre.
        Animation pulse = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        pulse.setDuration(200);
        // One repeat in REVERSE mode plays the scale back down. The pulse therefore runs two 200
        // ms passes, about 400 ms, before onAnimationEnd fires.
        pulse.setRepeatCount(1);
        pulse.setRepeatMode(Animation.REVERSE);

        pulse.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback is not null-checked, so a null callback throws here when the
                // animation ends, not when pulse is called.
                callback.onFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(pulse);
    }

    public static AnimationSet createFadeInAnimation(long duration) {
        // true makes both child animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(duration);
        animationSet.addAnimation(fadeIn);
        // Starts 5% of the view's own height below its place and moves to rest over the same
        // duration as the fade.
        TranslateAnimation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.05f,
                Animation.RELATIVE_TO_SELF, 0f
        );

        slideUp.setDuration(duration);
        animationSet.addAnimation(slideUp);

        return animationSet;
    }

    public interface OnAnimationFinished {
        void onFinished();
    }
}
