/*
 * Animator listener that hides an FaqExpandableView's content container when an animation ends;
 * the cancel, repeat and start events are ignored.
 */
package faq.widget;

import android.animation.Animator;
import android.view.View;

import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

public final class FaqCollapseListener implements Animator.AnimatorListener {
    public final FaqExpandableView view;

    public FaqCollapseListener(FaqExpandableView faqExpandableView) {
        this.view = faqExpandableView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // GONE also removes the container from layout, so it takes no space once collapsed.
        view.contentContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
