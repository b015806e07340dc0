package diary.journal.lock.mood.daily.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import app.editor.AudioEntry;
import app.editor.AudioFileHelper;
import app.editor.RecordingDialog;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.FingerPaintImageView;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;

/** The media jobs (14-18) through the program's own screens and classes. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    public void job14_recordAudioAndListItInTheLibrary() throws Exception {
        // The editor that opens this dialog can't start here yet (its default font resource is missing), so a
        // plain program screen hosts it; the callback stands where the editor's RecordListener is.
        PaintActivity host = Robolectric.buildActivity(PaintActivity.class).setup().get();
        host.theme.setLinkColor("#4A90E2"); // the built-in themes' colours are hidden strings ("") in this copy
        File[] reported = new File[1];
        RecordingDialog dialog = new RecordingDialog(host, new DiaryActivity.AudioAction.RecordingCallback() {
            @Override public void handleRecordedFile(File file, long durationMs) { reported[0] = file; }
            @Override public void onViewRecordings() { }
            @Override public void onRequestPermission() { }
        });
        dialog.show();
        // The permission name the dialog asks for (its text stays behind StringDecoder).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("EG4dch1pHi45ZUFtIHMUaVZud1ItQ3xSF18xVXFJTw==");
        dialog.binding.recordButton.performClick();
        File recording = dialog.outputFile;
        assertEquals(new File(host.getFilesDir(), "audio"), recording.getParentFile());
        dialog.binding.finishButton.performClick();
        await(() -> reported[0] != null);
        assertEquals(recording, reported[0]);
        assertFalse(dialog.isShowing());

        // The audio library lists the recordings in that folder (the shadow recorder writes no bytes).
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[]{1, 2, 3});
        }
        LinkedHashMap<Long, AudioEntry> library = AudioFileHelper.loadFiles(host);
        assertEquals(1, library.size());
        assertEquals(recording.getAbsolutePath(), library.values().iterator().next().path);
    }

    @Test
    public void job15_paintAPictureAndHandItBackAsAFile() throws Exception {
        ActivityController<PaintActivity> controller = Robolectric.buildActivity(PaintActivity.class).setup();
        PaintActivity paint = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        FingerPaintImageView canvas = paint.binding.imageView;
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
        assertEquals(1, canvas.getPaths().size());
        paint.binding.doneButton.performClick();
        await(paint::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(paint).getResultCode());
        File picture = new File(shadowOf(paint).getResultIntent().getStringExtra(PaintActivity.EXTRA_PATH));
        assertEquals(paint.getCacheDir(), picture.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getPath(), size);
        assertEquals(canvas.getMeasuredWidth(), size.outWidth);
    }
}
