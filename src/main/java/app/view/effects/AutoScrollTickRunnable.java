/*
 * Self-repeating scroll tick for an AutoScrollImageView. Each run scrolls the recycler view by a
 * fixed amount on one axis (0 horizontal, otherwise vertical), adds that amount to the matching
 * offset, and posts a fresh copy of itself 10 ms later.
 */
package app.view.effects;

import diary.journal.lock.mood.daily.view.AutoScrollImageView;

public final class AutoScrollTickRunnable implements Runnable {
    public final int axis;
    public final AutoScrollImageView view;
    public final int amount;

    public AutoScrollTickRunnable(int axis, AutoScrollImageView view, int amount) {
        this.axis = axis;
        this.view = view;
        this.amount = amount;
    }

    @Override
    public final void run() {
        AutoScrollImageView view = this.view;
        int axis = this.axis;
        int amount = this.amount;
        if (axis == 0) {
            view.recyclerView.scrollBy(amount, 0);
            view.offsetX += amount;
        } else {
            view.recyclerView.scrollBy(0, amount);
            view.offsetY += amount;
        }
        // The new runnable is stored on the view before it is posted, so the view always holds the
        // pending tick and can remove it to stop the chain; nothing in this class ends it.
        view.scrollRunnable = new AutoScrollTickRunnable(axis, view, amount);
        view.recyclerView.postDelayed(view.scrollRunnable, 10);
    }
}
