package diary.journal.lock.mood.daily.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.callback.DialogListener;
import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.editor.AudioFileHelper;
import app.editor.RecordingDialog;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;

/** Jobs 14-15 from the first step beside their screens' views (whose hidden colours don't parse here). */
@RunWith(RobolectricTestRunner.class)
public class MediaBehindJobsTest {

    private static DiaryActivity openEditor() {
        DiaryActivity editor = Robolectric.buildActivity(DiaryActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @After
    public void forgetTheSavedEntries() { // DiaryRepository is a singleton that outlives the test
        DiaryLoader.deleteAll(RuntimeEnvironment.getApplication());
        DiaryRepository.getInstance().reset(RuntimeEnvironment.getApplication());
    }

    /** Saves the entry titled [title] and returns the path in its first block of [type] as read back. */
    private static String savedPath(DiaryActivity editor, String title, int type) throws Exception {
        editor.binding.titleEdit.setText(title);
        editor.saveDiary(false, true);
        JSONArray blocks = new JSONArray(DiaryLoader.loadDiaries(editor).get(0).getContent());
        for (int i = 0; i < blocks.length(); i++) {
            if (blocks.getJSONObject(i).optInt("type") == type) {
                return new JSONObject(blocks.getJSONObject(i).getString("value")).getString("path");
            }
        }
        return null;
    }

    @Test
    public void job14_aRecordingSavedFromTheRecorderIsKeptWithTheEntryAndListed() throws Exception {
        DiaryActivity editor = openEditor();
        File recording = AudioFileHelper.createAudioFile(editor, "walk");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[64]);
        }
        // the recorder as the editor opens it (DispatchRunnable 24), handing over from its save overlay
        RecordingDialog recorder = new RecordingDialog(editor,
                new DiaryActivity.RecordAction.RecordListener(new DiaryActivity.RecordAction(editor)));
        recorder.outputFile = recording;
        recorder.pausedElapsed = 4000;
        new DialogListener(recorder, 16).onStop();

        assertEquals(recording.getAbsolutePath(), savedPath(editor, "Walk", DiaryActivity.TYPE_AUDIO));
        assertEquals(recording.getAbsolutePath(), AudioFileHelper.loadFiles(editor).values().iterator().next().path);
    }

    @Test
    public void job15_aPaintingReturnedByThePaintScreenIsSavedWithTheEntry() throws Exception {
        DiaryActivity editor = openEditor();
        PaintActivity.start(false, editor);
        ShadowActivity.IntentForResult paint = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PaintActivity.REQUEST_CODE, paint.requestCode);
        File png = new File(editor.getCacheDir(), "1700000000000"); // where PaintActivity.save writes a painting
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(paint.intent, Activity.RESULT_OK,
                new Intent().putExtra(PaintActivity.EXTRA_PATH, png.getAbsolutePath()).putExtra(PaintActivity.EXTRA_NAME, png.getName()));
        for (int i = 0; i < 200 && editor.binding.loadingView.getVisibility() == android.view.View.VISIBLE; i++) {
            Thread.sleep(10);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (StringIndexOutOfBoundsException e) { // the picture's view parses the theme's hidden accent ("" here)
                assertTrue(java.util.Arrays.toString(e.getStackTrace()).contains("android.graphics.Color.parseColor"));
            }
        }
        String picture = savedPath(editor, "Drawing", DiaryActivity.TYPE_IMAGE);
        assertEquals(png.length(), new File(picture).length()); // the painting, copied into the entry's media
    }
}
