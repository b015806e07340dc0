package app.callback;

import android.os.Message;

import app.drive.GoogleSignInHelper;
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity;

/**
 * The sync screen's Google sign-in result: once signed in, the list shows the account and a first
 * backup runs; a failed or cancelled sign-in goes to the screen's handler with its marker.
 */
public final class SyncSettingCallback implements GoogleSignInHelper.SignInCallback {
    public final SyncSettingActivity activity;

    public SyncSettingCallback(SyncSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.refreshSettingsList();
        SyncBackupClickHandler.startSync(activity, 0);
    }

    @Override
    public void onError(String error) {
        Message message = Message.obtain();
        message.what = 0;
        message.obj = error;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onCompleted(boolean canceled) {
        activity.refreshSettingsList();
    }
}
