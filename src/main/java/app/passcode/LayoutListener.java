package app.passcode;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Measures the soft keyboard on the passcode set-up screen: the first visible height is kept in
 * pageIndex, and once it shrinks the difference (the keyboard's height) goes to scrollOffset.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PasscodeSetupFragment fragment;

    public LayoutListener(PasscodeSetupFragment passcodeSetupFragment) {
        this.fragment = passcodeSetupFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if ((this.fragment.getPageIndex() == 0 || this.fragment.getScrollOffset() == 0) && this.fragment.activity != null) {
            Rect rect = new Rect();
            this.fragment.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            if (this.fragment.getPageIndex() == 0) {
                this.fragment.setPageIndex(height);
            } else if (this.fragment.getPageIndex() != height) {
                this.fragment.setScrollOffset(this.fragment.getPageIndex() - height);
            }
        }
    }
}
