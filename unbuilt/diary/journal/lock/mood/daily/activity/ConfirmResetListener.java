/*
 * Handles a dialog's confirm action by logging one event for the activity held by the given delete
 * listener, then closing that activity with RESULT_OK.
 */
package diary.journal.lock.mood.daily.activity;

import text.StringDecoder;

import android.app.Activity;

import cipher.StringCipher;

import dialog.ConfirmDialog;

import app.tracking.EventLogger;

public class ConfirmResetListener implements ConfirmDialog.Listener {
    public final DeleteClickListener deleteListener;
    public ConfirmResetListener(DeleteClickListener deleteClickListener) {
        this.deleteListener = deleteClickListener;
    }

    @Override
    public void onConfirm() {
        EventLogger.logEvent(this.deleteListener.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The result is set before finish() so that the caller receives RESULT_OK when this screen
        // closes.
        this.deleteListener.activity.setResult(Activity.RESULT_OK);
        this.deleteListener.activity.finish();
    }
}
