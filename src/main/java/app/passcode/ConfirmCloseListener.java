package app.passcode;

import android.app.Activity;
import android.view.View;

import app.dialog.MessageDialog2;

/** "Leave without saving the new PIN?": yes closes the screen, no keeps the PIN pad. */
public final class ConfirmCloseListener implements MessageDialog2.MessageButtonListener {
    public final PinPadFragment fragment;

    public ConfirmCloseListener(PinPadFragment pinPadFragment) {
        this.fragment = pinPadFragment;
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onPositiveClick(View v) {
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (this.fragment.getResultPending()) {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onNegativeClick(View v) {
    }
}
