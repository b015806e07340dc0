/*
 * One step of auto-scrolling for an AutoScrollImageView. It adds step to the view's running offset
 * on the chosen axis (0 means horizontal, any other value vertical), then scrolls the recycler
 * view by that accumulated offset cut down to an int.
 */
package app.view.effects;

import diary.journal.lock.mood.daily.view.AutoScrollImageView;

public final class AutoScrollStepRunnable implements Runnable {
    public final int axis;
    public final AutoScrollImageView view;
    public final float step;

    public AutoScrollStepRunnable(int axis, AutoScrollImageView view, float step) {
        this.axis = axis;
        this.view = view;
        this.step = step;
    }

    @Override
    public final void run() {
        AutoScrollImageView view = this.view;
        int axis = this.axis;
        float step = this.step;
        if (axis == 0) {
            // The scroll amount is the total offset after the addition, not the step alone; with
            // offsetX 2.5 and step 1.0 the offset becomes 3.5 and the view scrolls by 3.
            float xOffset = view.offsetX += step;
            view.recyclerView.scrollBy((int) xOffset, 0);
        } else {
            float yOffset = view.offsetY += step;
            view.recyclerView.scrollBy(0, (int) yOffset);
        }
    }
}
