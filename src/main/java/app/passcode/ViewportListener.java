package app.passcode;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class ViewportListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PasscodeVerifyFragment fragment;

    public ViewportListener(PasscodeVerifyFragment passcodeVerifyFragment) {
        this.fragment = passcodeVerifyFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if ((this.fragment.inputWidth == 0 || this.fragment.inputHeight == 0) && this.fragment.activity != null) {
            Rect rect = new Rect();
            this.fragment.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            if (this.fragment.inputWidth == 0) {
                this.fragment.inputWidth = height;
            } else if (this.fragment.inputWidth != height) {
                this.fragment.inputHeight = this.fragment.inputWidth - height;
            }
        }
    }
}
