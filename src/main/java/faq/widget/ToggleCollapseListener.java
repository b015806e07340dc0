/*
 * Animator listener that hides an FaqItemView's Lottie animation view when the animation ends; the
 * other events are ignored.
 */
package faq.widget;

import android.animation.Animator;
import android.view.View;

public final class ToggleCollapseListener implements Animator.AnimatorListener {
    public final FaqItemView view;

    public ToggleCollapseListener(FaqItemView faqItemView) {
        this.view = faqItemView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // GONE keeps the view hidden until ToggleTintClickListener shows it again.
        view.animationView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
