package app.passcode;

import app.dialog.MessageDialog2;

import android.view.View;

public final class CloseListener implements MessageDialog2.MessageButtonListener {
    public final LockPatternFragment fragment;

    public CloseListener(LockPatternFragment lockPatternFragment) {
        this.fragment = lockPatternFragment;
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onPositiveClick(View v) {
        this.fragment.activity.finish();
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onNegativeClick(View v) {
    }
}
