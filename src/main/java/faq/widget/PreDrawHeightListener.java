/*
 * One-shot pre-draw hook that records the content container's measured height and prepares an
 * expand animator for the FaqExpandableView.
 */
package faq.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

public final class PreDrawHeightListener implements ViewTreeObserver.OnPreDrawListener {
    public final FaqExpandableView view;

    public PreDrawHeightListener(FaqExpandableView faqExpandableView) {
        this.view = faqExpandableView;
    }

    @Override
    public final boolean onPreDraw() {

        FaqExpandableView expandableView = view;
        expandableView.contentContainer.setVisibility(View.GONE);
        // The measured height comes from the last measure pass, and setting GONE does not
        // remeasure at once.
        int heightBefore = expandableView.contentContainer.getMeasuredHeight();
        // Runs from 0 to that height in 200 ms through type 0 of TypedAnimatorUpdateListener; it
        // is stored for later use, not started.
        ValueAnimator animator = ValueAnimator.ofInt(0, heightBefore);
        animator.setDuration(200L);
        animator.addUpdateListener(new TypedAnimatorUpdateListener(expandableView, 0));
        expandableView.animator = animator;
        // Removing itself makes this run once; it must have been registered on this same observer,
        // and returning true lets the frame draw.
        expandableView.contentContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
