/*
 * One-shot layout callback that copies the panel container's measured height to the paint activity
 * and asks it to lay the panel out again. A zero height is skipped, but the listener removes
 * itself either way, so later layout passes never retry.
 */
package app.paint.support;

import android.view.ViewTreeObserver;

import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PaintActivity activity;

    public LayoutHeightListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        PaintActivity activity = this.activity;
        if (activity.binding.panelContainer.getMeasuredHeight() != 0) {
            activity.panelHeight = activity.binding.panelContainer.getMeasuredHeight();
            activity.updatePanelLayout();
        }
        activity.binding.panelContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
