package app.tasks;

import android.view.View;

/**
 * Puts a drawable resource on a view from the UI thread: kind 3 makes it the view's background (a
 * theme whose downloaded nine-patch is missing falls back to its bundled drawable).
 */
public final class ImageResourceTask implements Runnable {
    public final View view;
    public final int resId;
    public final int kind;

    public ImageResourceTask(View view, int resId, int kind) {
        this.view = view;
        this.resId = resId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            view.setBackgroundResource(resId);
        }
    }
}
