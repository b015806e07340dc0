package app.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;

import app.cloud.AppNavigator;
import app.cloud.DiaryRepository;
import app.cloud.ZipUtils;
import app.drive.DriveHelper;
import app.reminder.DbHelper;
import diary.journal.lock.mood.daily.service.AutoSyncService;
import text.StringDecoder;

/**
 * The Drive backup and restore, run on a worker thread. kind 0: backup started on the sync
 * screen; 1: restore started on the sync screen; 2: the automatic backup of AutoSyncService.
 * A backup zips the diary database and uploads it; a restore downloads the newest backup and
 * unzips it over the database. The screen is then told with message 0 (backup: the account
 * name, or the failure marker) or 5 (restore: arg1 0 when restored, 1 when not), the service
 * with STATE_IDLE, and the sync broadcast is sent.
 */
public final class SyncRunnable implements Runnable {
    public final Context context;
    public final Handler handler;
    public final int kind;

    /** The automatic backup (kind 2) of the service, which is told on its own handler. */
    public SyncRunnable(Object target, int kind) {
        this((Context) target, ((AutoSyncService) target).syncHandler, kind);
    }

    /** A backup or restore started on a screen, which is told on the given handler. */
    public SyncRunnable(Context context, Handler handler, int kind) {
        this.context = context;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        DiaryRepository repository = DiaryRepository.getInstance();
        repository.isSyncing = true;
        try {
            if (kind == 1) {
                int restored = restore(context);
                repository.syncSuccess = restored > 0;
                Message message = Message.obtain();
                message.what = 5;
                message.arg1 = restored > 0 ? 0 : 1;
                handler.sendMessage(message);
            } else {
                boolean success = backup(context);
                repository.syncSuccess = success;
                if (kind == 2) {
                    Message message = Message.obtain();
                    message.what = AutoSyncService.STATE_IDLE;
                    message.obj = success;
                    handler.sendMessage(message);
                } else {
                    repository.showSuccessDialog = success;
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = success ? DriveHelper.getAccountName(context) : StringDecoder.decode("", "");
                    handler.sendMessage(message);
                }
            }
        } finally {
            repository.isSyncing = false;
            repository.syncState = DiaryRepository.SyncState.IDLE;
        }
        AppNavigator.sendEvent(context, StringDecoder.decode("", ""));
    }

    /** Zips the database folder into a file named by the time and uploads it; true when it was uploaded. */
    private static boolean backup(Context context) {
        File databaseDir = context.getDatabasePath(DbHelper.DB_NAME).getParentFile();
        long now = System.currentTimeMillis();
        File zip = new File(context.getCacheDir(), now + ".zip");
        try {
            if (databaseDir == null || !ZipUtils.zipFolder(databaseDir.getAbsolutePath(), zip.getAbsolutePath())) {
                return false;
            }
            if (DriveHelper.uploadFile(context, zip) != 0) {
                return false;
            }
            DriveHelper.saveTimestamp(context, now);
            DriveHelper.saveIdList(context, "[]");
            return true;
        } finally {
            zip.delete();
        }
    }

    /** Downloads the newest backup and unzips it over the database folder; the number of backups restored. */
    private static int restore(Context context) {
        ArrayList<com.google.api.services.drive.model.File> files = DriveHelper.listFiles(context);
        com.google.api.services.drive.model.File newest = null;
        for (com.google.api.services.drive.model.File file : files) {
            if (file.getName() != null && (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
                newest = file;
            }
        }
        if (newest == null) {
            return 0;
        }
        String downloadedPath = DriveHelper.downloadFile(context, newest);
        if (downloadedPath == null) {
            return 0;
        }
        File downloaded = new File(downloadedPath);
        File databaseDir = context.getDatabasePath(DbHelper.DB_NAME).getParentFile();
        boolean restored = downloaded.isFile() && databaseDir != null
                && ZipUtils.unzipFile(context, downloaded.getAbsolutePath(), databaseDir.getAbsolutePath());
        downloaded.delete();
        if (!restored) {
            return 0;
        }
        DiaryRepository.getInstance().reset(context);
        return 1;
    }
}
