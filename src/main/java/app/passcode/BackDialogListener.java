package app.passcode;

import app.base.BaseFragment;
import app.dialog.MessageDialog2;
import app.tracking.EventLogger;

import text.StringDecoder;

import android.view.View;

public final class BackDialogListener implements MessageDialog2.MessageButtonListener {
    public final PasscodeEmailFragment fragment;

    public BackDialogListener(PasscodeEmailFragment passcodeEmailFragment) {
        this.fragment = passcodeEmailFragment;
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onPositiveClick(View v) {
        BaseFragment baseFragment = this.fragment;
        EventLogger.log(baseFragment.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        baseFragment.activity.finish();
    }

    @Override // app.dialog.MessageDialog2.MessageButtonListener
    public final void onNegativeClick(View v) {
        EventLogger.log(this.fragment.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }
}
