package diary.journal.lock.mood.daily.media;

import static diary.journal.lock.mood.daily.editor.EditorJobsTest.openEditor;
import diary.journal.lock.mood.daily.editor.EditorJobsTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.function.ThrowingRunnable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.binding.ProgressItemBinding;
import app.callback.DialogListener;
import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.editor.AudioEntry;
import app.editor.AudioFileHelper;
import app.editor.RecordingDialog;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioFileListActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioSearchActivity;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;
import app.diary.listeners.DiaryActivityWrapper;
import app.diary.timeline.DiaryPagerAdapter;
import app.diary.timeline.PhotoItemView;
import app.sticker.RecentStickers;
import app.diary.timeline.StickerUtils;
import app.util5.PrefsHelper;
import tasks.SaveRunnable;
import diary.journal.lock.mood.daily.activity.diary.PreviewJobsTest;
import text.StringDecoder;

/** Jobs 14-15 from the first step beside their screens' views (whose hidden colours don't parse here). */
@RunWith(RobolectricTestRunner.class)
public class MediaBehindJobsTest {

    @After
    public void forgetTheSavedEntries() { // DiaryRepository is a singleton that outlives the test
        DiaryLoader.deleteAll(RuntimeEnvironment.getApplication());
        DiaryRepository.getInstance().reset(RuntimeEnvironment.getApplication());
    }

    /** Saves the entry titled [title] and returns the path in its first block of [type] as read back. */
    private static String savedPath(DiaryActivity editor, String title, int type) throws Exception {
        editor.binding.titleEdit.setText(title);
        editor.saveDiary(false, true);
        return savedValue(editor, type).getString("path");
    }

    /** The value of the saved entry's first block of [type]. */
    private static JSONObject savedValue(DiaryActivity editor, int type) throws Exception {
        JSONArray blocks = new JSONArray(DiaryLoader.loadDiaries(editor).get(0).getContent());
        for (int i = 0; i < blocks.length(); i++) {
            if (blocks.getJSONObject(i).optInt("type") == type) {
                return new JSONObject(blocks.getJSONObject(i).getString("value"));
            }
        }
        return null;
    }

    /** Runs [step], which builds an audio block: the card's seek bar parses hidden colours ("" here), so it stops there. */
    private static void stopsAtTheSeekBar(ThrowingRunnable step) {
        Throwable e = assertThrows(RuntimeException.class, step);
        StringBuilder trace = new StringBuilder();
        for (; e != null; e = e.getCause()) trace.append(Arrays.toString(e.getStackTrace()));
        assertTrue(trace.toString().contains("AudioSeekbar.<init>") && trace.toString().contains("Color.parseColor"));
    }

    /** A 64-byte recording named [name] in the editor's audio folder. */
    private static File recording(DiaryActivity editor, String name) throws Exception {
        File recording = AudioFileHelper.createAudioFile(editor, name);
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[64]);
        }
        return recording;
    }

    @Test
    public void job14_anAudioBlockIsTheAudioCardWhosePlayButtonPlaysAndPausesFromTheSeekBarsPoint() throws Exception {
        DiaryActivity editor = openEditor();
        File recording = AudioFileHelper.createAudioFile(editor, "walk");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        stopsAtTheSeekBar(() -> editor.insertAudio(recording, 4000, "Walk"));
        assertEquals(DiaryActivity.TYPE_AUDIO, editor.getContentItem(1).get(DiaryActivity.KEY_TYPE));
        // what the play button runs (AudioSeekClickListener) with the seek bar at 1.5 s
        editor.seekMedia(1, 1500, "Walk");
        shadowOf(Looper.getMainLooper()).idle(); // the player's seek completes
        assertTrue(editor.mediaPlayer.isPlaying());
        assertEquals(1500, editor.mediaPlayer.getCurrentPosition());
        editor.seekMedia(1, 1500, "Walk");
        assertFalse(editor.mediaPlayer.isPlaying());
    }

    @Test
    public void job14_aRecordingSavedFromTheRecorderIsKeptWithTheEntryAndListed() throws Exception {
        DiaryActivity editor = openEditor();
        File recording = recording(editor, "1700000000009");
        // the recorder as the editor opens it (DispatchRunnable 24), handing over from its save overlay
        RecordingDialog recorder = new RecordingDialog(editor,
                new DiaryActivity.RecordAction.RecordListener(new DiaryActivity.RecordAction(editor)));
        recorder.outputFile = recording;
        recorder.pausedElapsed = 4000;
        new DialogListener(recorder, 16).onStop();
        // it is named first (RecordedFileCallback's dialog, whose colours are hidden: its save step is driven)
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, editor.getAudioCount());
        stopsAtTheSeekBar(() -> new SaveRunnable(new DiaryActivity.AudioClickListener.RecordedFileCallback(
                new DiaryActivity.AudioClickListener(editor)), 4000, recording).onTextConfirmed("Morning walk"));

        // the file takes the typed name: the audio library lists it under it (and hands back that title)
        File named = AudioFileHelper.createAudioFile(editor, "Morning walk");
        assertEquals(named.getAbsolutePath(), savedPath(editor, "Walk", DiaryActivity.TYPE_AUDIO));
        assertEquals("Morning walk", savedValue(editor, DiaryActivity.TYPE_AUDIO).getString("name"));
        AudioEntry listed = AudioFileHelper.loadFiles(editor).values().iterator().next();
        assertEquals(named.getAbsolutePath(), listed.path);
        assertEquals("Morning walk", listed.title);
        // the recorder's permission is declared, so a device can grant it
        assertTrue(Arrays.asList(editor.getPackageManager().getPackageInfo(editor.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void job14_aRecordingChosenInTheAudioLibraryIsAttached() throws Exception {
        DiaryActivity editor = openEditor();
        File recording = recording(editor, "1700000000000");
        // the recorder's "recordings" button
        new DiaryActivity.RecordAction.RecordListener(new DiaryActivity.RecordAction(editor)).onViewRecordings();
        ShadowActivity.IntentForResult library = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AudioFileListActivity.class.getName(), library.intent.getComponent().getClassName());
        // the library (behind its signature check) hands back the chosen ids
        long id = AudioFileHelper.loadFiles(editor).keySet().iterator().next();
        stopsAtTheSeekBar(() -> shadowOf(editor).receiveResult(library.intent, Activity.RESULT_OK,
                new Intent().putExtra(StringDecoder.decode("", ""), new long[]{id})));
        assertEquals(recording.getAbsolutePath(), savedPath(editor, "Library", DiaryActivity.TYPE_AUDIO));
    }

    @Test
    public void job14_playingASecondRecordingInTheAudioScreensReleasesTheFirstPlayer() {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // the screens' onCreate runs the signature check: their play step is called directly
        AudioSearchActivity search = Robolectric.buildActivity(AudioSearchActivity.class).get();
        search.startPlayback(path, 0);
        MediaPlayer first = search.mediaPlayer;
        search.startPlayback(path, 1); // tapped before the first one is prepared
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        AudioFileListActivity library = Robolectric.buildActivity(AudioFileListActivity.class).get();
        AudioFileListActivity.startPlayback(library, path, 0);
        first = library.mediaPlayer;
        AudioFileListActivity.startPlayback(library, path, 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job14_aPlayingRowsRingShowsHowFarItHasPlayed() {
        // the library's row (its adapter stops at a hidden colour after tinting the ring): the ring as the ticker sets it
        RoundProgressBar ring = (RoundProgressBar) ProgressItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).progressBar;
        ring.setRoundProgressColor(Color.BLUE);
        ring.updateProgress(50, false);
        ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 100, 100);
        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(drawn));
        assertEquals(Color.BLUE, drawn.getPixel(50, 3)); // the played half (from the left over the top)
        assertEquals(ring.backColor, drawn.getPixel(50, 97)); // the half still to play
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
            PreviewJobsTest.pastHiddenColour(() -> shadowOf(Looper.getMainLooper()).idle()); // the picture's view parses the theme's hidden accent
        }
        String picture = savedPath(editor, "Drawing", DiaryActivity.TYPE_IMAGE);
        assertEquals(png.length(), new File(picture).length()); // the painting, copied into the entry's media
    }

    @Test
    public void job15_aStickerPaintedFromTheStickerPanelIsOnTheEntryAndInTheRecentList() throws Exception {
        DiaryActivity editor = openEditor();
        // the sticker panel's pages, as setUpStickerPanel sets them (its pack list reads its ids under a hidden key here)
        DiaryPagerAdapter pages = EditorJobsTest.stickerPages(editor);
        pages.items = new ArrayList<>(Arrays.asList(new RecentStickers(editor)));
        editor.stickerPanel.pager.setAdapter(pages);
        PaintActivity.start(true, editor); // the sticker panel's draw cell (ItemClickListener, id -2)
        ShadowActivity.IntentForResult paint = shadowOf(editor).getNextStartedActivityForResult();
        File sticker = new File(StickerUtils.getCustomStickerDir(editor), "1700000000000.sticker"); // PaintActivity.save in sticker mode
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP, 50, out);
        }
        shadowOf(editor).receiveResult(paint.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PaintActivity.EXTRA_PATH, sticker.getAbsolutePath()).putExtra(PaintActivity.EXTRA_NAME, "1700000000000"));

        PhotoItemView shown = (PhotoItemView) editor.binding.stickerContainer.getChildAt(0);
        assertEquals(1700000000000L, shown.imageView.getTag());
        assertEquals("[1700000000000]", PrefsHelper.getRecentStickers(editor));
        editor.binding.titleEdit.setText("Own sticker");
        editor.saveDiary(false, true);
        assertEquals(1700000000000L, DiaryLoader.loadDiaries(editor).get(0).stickers.get(0).id);
    }
}
