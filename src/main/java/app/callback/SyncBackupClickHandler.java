package app.callback;

import android.view.View;

import app.cloud.DiaryRepository;
import app.dialog.ProgressDialog2;
import app.editor.SyncRunnable;
import app.util5.ToastHelper;
import click.ClickListener;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity;

/** The sync screen's "back up now" button: backs the diary up to Drive unless a sync is running. */
public final class SyncBackupClickHandler extends ClickListener {
    public final SyncSettingActivity activity;

    public SyncBackupClickHandler(SyncSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        startSync(activity, 0);
    }

    /** Shows the progress and runs the backup (kind 0) or restore (kind 1) on a worker thread. */
    static void startSync(SyncSettingActivity activity, int kind) {
        DiaryRepository repository = DiaryRepository.getInstance();
        if (repository.isSyncing || repository.syncState == DiaryRepository.SyncState.RUNNING) {
            new ToastHelper().show(activity, 1, activity.getString(R.string.syncing_wait));
            return;
        }
        repository.syncState = DiaryRepository.SyncState.RUNNING;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.update(activity, ProgressDialog2.STATE_LOADING, activity.getString(R.string.syncing_data));
        } else {
            activity.progressDialog = new ProgressDialog2(activity, ProgressDialog2.STATE_LOADING, activity.getString(R.string.syncing_data));
            activity.progressDialog.show();
        }
        new Thread(new SyncRunnable(activity, activity.handler, kind)).start();
    }
}
