/*
 * Watches the layout passes of a root view's first child and tells a listener whether the part of
 * the window hidden from view is more than a quarter of the root height.
 */
package app.util5;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class KeyboardHeightObserver {
    public final View contentView;
    public int lastVisibleHeight;
    public Listener listener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onGlobalLayout;

    public KeyboardHeightObserver(ViewGroup rootView) {
        // rootView needs a child at index 0; otherwise this is null and the next line throws.
        this.contentView = rootView.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    // Reports the keyboard state on the first layout pass and again each time the visible frame's
    // height changes, as the keyboard opens or closes.
    private void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(visibleFrame);

        int rootViewHeight = this.contentView.getRootView().getHeight();
        int visibleHeight = visibleFrame.bottom - visibleFrame.top;
        if (visibleHeight != this.lastVisibleHeight) {
            // Example: with a root of 2000 px and a visible height of 1200, the gap of 800 exceeds
            // 500, so the listener gets false. With a visible height of 1900 the gap is 100, so it
            // gets true.
            if (rootViewHeight - visibleHeight > rootViewHeight / 4) {
                if(this.listener != null)
                    this.listener.onKeyboardVisibilityChanged(false);
            } else {
                if(this.listener != null)
                    this.listener.onKeyboardVisibilityChanged(true);

            }
            // Updated even with no listener, so a listener set later hears only the next change.
            this.lastVisibleHeight = visibleHeight;
        }
    }

    public interface Listener {
        void onKeyboardVisibilityChanged(boolean keyboardHidden);
    }
}
