/*
 * Handles confirmation of a reset that also clears data. It logs an event whose second value
 * depends on the activity's localeSelected flag, and stores a progress dialog in the activity's
 * dialog field, which ResetAppActivity's handler dismisses later. It then starts a ClearDataThread
 * and passes it this listener.
 */
package diary.journal.lock.mood.daily.activity;

import text.StringDecoder;

import cipher.StringCipher;

import dialog.ConfirmDialog;
import dialog.ProgressDialog;

import app.tracking.EventLogger;

public class ConfirmWithDataListener implements ConfirmDialog.Listener {
    public final DeleteClickListener deleteListener;

    public ConfirmWithDataListener(DeleteClickListener deleteClickListener){
        this.deleteListener = deleteClickListener;
    }
    @Override
    public void onConfirm() {
        EventLogger.logEvent(deleteListener.activity, StringDecoder.decode("", ""), deleteListener.activity.localeSelected ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        // The message is a string resource with every occurrence of a decoded substring removed,
        // because replace() drops each match.
        this.deleteListener.activity.dialog = new ProgressDialog(this.deleteListener.activity, 1, this.deleteListener.activity.getString(2131820799).replace(StringDecoder.decode("", ""), ""));
        this.deleteListener.activity.dialog.show();
        // The thread is started only after show(), so the progress dialog is already on screen
        // while the thread works.
        new ClearDataThread(this).start();
    }
}
