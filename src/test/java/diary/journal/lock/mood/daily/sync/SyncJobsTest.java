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

import app.cloud.DiaryRepository;
import app.drive.DriveHelper;
import app.reminder.DbHelper;
import diary.journal.lock.mood.daily.service.AutoSyncService;

/** Drive backup: the auto backup when Drive can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    @Test
    public void job33_aFailedAutoBackupRecordsNoBackup() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new DbHelper(app).getWritableDatabase().close();
        // The auto backup zips and uploads on a worker thread; with no signed-in account no Drive client is built (the account read is null), so the upload fails.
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
