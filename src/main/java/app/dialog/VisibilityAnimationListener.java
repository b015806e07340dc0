/*
 * Makes a view visible as soon as an animation on it starts, so a view hidden beforehand appears
 * together with its grow animation; MoodDialog.bounceView attaches it.
 */
package app.dialog;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final View view;

    public VisibilityAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }
}
