package app.editor;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Run shortly after a text dialog opens: mode 1 shows the keyboard for the field that has the
 * focus, any other mode hides it.
 */
public final class FocusRunnable implements Runnable {
    public final Activity activity;
    public final int mode;

    public FocusRunnable(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (mode == 1) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
