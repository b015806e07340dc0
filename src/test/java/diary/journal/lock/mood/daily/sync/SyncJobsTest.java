package diary.journal.lock.mood.daily.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.cloud.DiaryRepository;
import app.cloud.ZipUtils;
import app.drive.DriveHelper;
import app.reminder.DbHelper;
import diary.journal.lock.mood.daily.service.AutoSyncService;

/** Drive backup: the backup zip of the diary database, and the auto backup when Drive can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    @Test
    public void job33_backupZipHoldsTheDatabaseAndAFailedAutoBackupRecordsNoBackup() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new DbHelper(app).getWritableDatabase().close();
        File db = app.getDatabasePath(DbHelper.DB_NAME);
        File zip = new File(app.getCacheDir(), "backup.zip");
        assertTrue(ZipUtils.zipFolder(db.getParent(), zip.getPath()));
        try (java.util.zip.ZipFile backup = new java.util.zip.ZipFile(zip)) {
            java.util.zip.ZipEntry entry = backup.getEntry(DbHelper.DB_NAME);
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(db.toPath()), backup.getInputStream(entry).readAllBytes()));
        }

        // The auto backup zips and uploads on a worker thread; with no signed-in account the Drive client gets no token, so the upload fails.
        org.robolectric.android.controller.ServiceController<AutoSyncService> service =
                Robolectric.buildService(AutoSyncService.class, new Intent()).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(DiaryRepository.getInstance().syncSuccess);
        assertEquals(DiaryRepository.SyncState.IDLE, DiaryRepository.getInstance().syncState);
        assertEquals(0L, DriveHelper.getLastSyncTime(app));
    }
}
