/*
 * Holds a view and a ScaleAnimation and starts that animation on that view when run;
 * MoodDialog.bounceView posts one on its Handler to play a delayed settle step.
 */
package app.dialog;

import android.view.View;
import android.view.animation.ScaleAnimation;

public final class DelayedAnimationRunnable implements Runnable {
    public final View view;

    public final ScaleAnimation animation;

    public DelayedAnimationRunnable(
            View view,
            ScaleAnimation animation
    ) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        this.view.startAnimation(this.animation);
    }
}
