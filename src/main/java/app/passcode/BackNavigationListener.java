package app.passcode;

import app.dialog.MessageDialog2;
import app.util5.FeedbackLauncher;

import android.view.View;

public final class BackNavigationListener implements MessageDialog2.MessageButtonListener {
    public final VerifyCodeFragment fragment;

    public BackNavigationListener(VerifyCodeFragment verifyCodeFragment) {
        this.fragment = verifyCodeFragment;
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onPositiveClick(View v) {
        this.fragment.sendCode();
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onNegativeClick(View v) {
        FeedbackLauncher.start(this.fragment.activity, true, false);
    }
}
