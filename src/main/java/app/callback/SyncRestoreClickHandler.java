package app.callback;

import android.view.View;

import click.ClickListener;
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity;

/** The sync screen's "restore" button: restores the newest Drive backup unless a sync is running. */
public final class SyncRestoreClickHandler extends ClickListener {
    public final SyncSettingActivity activity;

    public SyncRestoreClickHandler(SyncSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        SyncBackupClickHandler.startSync(activity, 1);
    }
}
