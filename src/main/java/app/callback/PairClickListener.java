package app.callback;

import android.view.View;
import android.widget.PopupWindow;

import app.drive.DriveHelper;
import app.drive.GoogleSignInHelper;
import click.ClickListener;
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity;

/**
 * kind 0: the sync screen's account pop-up ("sign out"): closes it, signs the Google account out,
 * forgets the account shown and refreshes the screen once signed out.
 */
public final class PairClickListener extends ClickListener {
    public final int kind;
    public final Object target;
    public final PopupWindow window;

    public PairClickListener(int kind, Object target, PopupWindow window) {
        this.kind = kind;
        this.target = target;
        this.window = window;
    }

    @Override
    public void onSingleClick(View view) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        if (kind != 0) {
            return;
        }
        SyncSettingActivity activity = (SyncSettingActivity) target;
        DriveHelper.saveAccount(activity, null);
        GoogleSignInHelper.buildSignInClient(activity, "").signOut()
                .addOnCompleteListener(activity, task -> activity.refreshSettingsList());
    }
}
