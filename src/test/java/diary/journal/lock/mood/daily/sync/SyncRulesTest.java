package diary.journal.lock.mood.daily.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipFile;

import app.cloud.DiaryRepository;
import app.cloud.ZipUtils;
import app.drive.DriveHelper;
import app.editor.SyncRunnable;
import app.reminder.DbHelper;
import diary.journal.lock.mood.daily.service.AutoSyncService;

/** The rules under the Drive backup: the screen's backup/restore failing cleanly, the auto backup's end state, the zip rules. */
@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {

    @Test
    public void screenBackupAndRestoreWithoutAnAccountReportFailureAndLeaveDatabaseAndCacheAlone() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new DbHelper(app).getWritableDatabase().close();
        byte[] db = Files.readAllBytes(app.getDatabasePath(DbHelper.DB_NAME).toPath());
        ArrayList<int[]> told = new ArrayList<>();
        Handler screen = new Handler(Looper.getMainLooper(), m -> told.add(new int[]{m.what, m.arg1}));
        DiaryRepository repo = DiaryRepository.getInstance();
        repo.showSuccessDialog = true;
        for (int kind = 0; kind <= 1; kind++) {
            repo.syncSuccess = true;
            repo.syncState = DiaryRepository.SyncState.SYNCING;
            new SyncRunnable(app, screen, kind).run();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(repo.syncSuccess);
            assertFalse(repo.isSyncing);
            assertEquals(DiaryRepository.SyncState.IDLE, repo.syncState);
        }
        assertFalse(repo.showSuccessDialog); // cleared by the failed backup (kind 0)
        assertEquals(2, told.size());
        assertArrayEquals(new int[]{0, 0}, told.get(0)); // backup: message 0
        assertArrayEquals(new int[]{5, 1}, told.get(1)); // restore: message 5, arg1 1: nothing restored (the screen's failure state)
        assertArrayEquals(db, Files.readAllBytes(app.getDatabasePath(DbHelper.DB_NAME).toPath()));
        File[] cached = app.getCacheDir().listFiles((d, n) -> n.endsWith(".zip"));
        assertEquals(0, cached == null ? 0 : cached.length); // the failed backup's zip is deleted
        // the restore's download fails the same way, and hands back no file
        assertNull(DriveHelper.downloadFile(app, new com.google.api.services.drive.model.File().setName("backup.zip")));
    }

    @Test
    public void autoBackupEndsInSuccessOnlyAfterASuccessfulBackupAndIgnoresOtherMessages() {
        DiaryRepository repo = DiaryRepository.getInstance();
        AutoSyncService service = Robolectric.buildService(AutoSyncService.class).create().get();
        repo.syncSuccess = true;
        repo.syncState = DiaryRepository.SyncState.SYNCING;
        service.syncHandler.sendMessage(Message.obtain(service.syncHandler, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DiaryRepository.SyncState.SYNCING, repo.syncState);
        assertFalse(shadowOf(service).isStoppedBySelf());

        service.syncHandler.sendMessage(Message.obtain(service.syncHandler, AutoSyncService.STATE_IDLE, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DiaryRepository.SyncState.SUCCESS, repo.syncState);
        assertTrue(shadowOf(service).isStoppedBySelf());
        repo.syncSuccess = false;
    }

    @Test
    public void backupZipSkipsEmptyFilesAndZipErrorsReturnFalse() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "dbdir");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "diary.db").toPath(), new byte[]{1, 2, 3});
        assertTrue(new File(dir, "diary.db-journal").createNewFile()); // empty: left out
        File zip = new File(app.getCacheDir(), "b.zip");
        assertTrue(ZipUtils.zipFolder(dir.getPath(), zip.getPath()));
        try (ZipFile backup = new ZipFile(zip)) {
            assertEquals(1, backup.size());
            assertNotNull(backup.getEntry("diary.db"));
            assertNull(backup.getEntry("diary.db-journal"));
        }
        // a zip that can't be written, and a restore from a missing zip, fail without throwing
        assertFalse(ZipUtils.zipFolder(dir.getPath(), new File(app.getCacheDir(), "no/b.zip").getPath()));
        File out = new File(app.getFilesDir(), "out");
        assertTrue(out.mkdirs());
        assertFalse(ZipUtils.unzipFile(app, new File(app.getCacheDir(), "missing.zip").getPath(), out.getPath()));
        assertEquals(0, out.list().length);
    }
}
