package app.passcode;

import app.dialog.MessageDialog2;

import android.view.View;

public final class RetryListener implements MessageDialog2.MessageButtonListener {
    public final VerifyCodeFragment fragment;

    public RetryListener(VerifyCodeFragment verifyCodeFragment) {
        this.fragment = verifyCodeFragment;
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onPositiveClick(View v) {
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onNegativeClick(View v) {
        this.fragment.sendCode();
    }
}
