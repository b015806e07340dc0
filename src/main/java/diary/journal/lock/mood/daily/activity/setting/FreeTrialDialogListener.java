package diary.journal.lock.mood.daily.activity.setting;

import text.StringDecoder;

import app.cloud.AppPrefs;

import app.dialog.MessageDialog2;

import app.tracking.EventLogger;

import android.view.View;

public final class FreeTrialDialogListener implements MessageDialog2.MessageButtonListener {

    public final FreeTrialListener mListener2;

    public FreeTrialDialogListener(FreeTrialListener freeTrialListener) {
        this.mListener2 = freeTrialListener;
    }

    @Override
    public final void onPositiveClick(View view) {
    }

    @Override
    public final void onNegativeClick(View view) {

        EventLogger.logEvent(
                this.mListener2.activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );
        PasscodeActivity activity = this.mListener2.activity;
        AppPrefs.saveBoolean(activity, "open_five_minute_free", true);
        this.mListener2.activity.freeTrialSwitch.setChecked(true);
    }
}
