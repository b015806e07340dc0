/*
 * Animator listener that hides a SyncFaqOptionView's Lottie animation view once the animation
 * ends; the other events are ignored.
 */
package faq.widget;

import android.animation.Animator;
import android.view.View;

public final class HideAfterAnimationListener implements Animator.AnimatorListener {
    public final SyncFaqOptionView view;

    public HideAfterAnimationListener(SyncFaqOptionView syncFaqOptionView) {
        this.view = syncFaqOptionView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // GONE hides it between plays; YesClickListener makes it visible again before each play.
        view.animationView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
