package diary.journal.lock.mood.daily.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import app.cloud.AppPrefs;
import app.diary.ui.InspirationItem;
import app.diary.timeline.StickerUtils;
import app.editor.AudioEntry;
import app.editor.AudioFileHelper;
import app.editor.RecordingDialog;
import app.sticker.LocalStickerPkg;
import app.sticker.StickerData;
import app.sticker.StickerState;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationDetailActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.FingerPaintImageView;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;
import diary.journal.lock.mood.daily.util.cropper.CropImageView;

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
        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class).setup().get();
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

    @Test
    public void job17_aNewPromptCardIsSavedAndHandedToTheEditor() throws Exception {
        InspirationItem card = new InspirationItem();
        card.id = 7;
        card.cover = 2;
        card.title = "Morning pages";
        card.contents.add("What woke you up?");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InspirationDetailActivity.class)
                .putExtra(InspirationDetailActivity.EXTRA_ITEM, card).putExtra(InspirationDetailActivity.EXTRA_IS_NEW, true);
        InspirationDetailActivity detail = Robolectric.buildActivity(InspirationDetailActivity.class, open).setup().get();
        JSONArray cards = new JSONArray(AppPrefs.getInspirationConfig(detail));
        JSONObject saved = cards.getJSONObject(cards.length() - 1);
        assertEquals(7, saved.getInt("id"));
        assertEquals("What woke you up?", saved.getJSONArray("contents").getString(0));

        detail.findViewById(R.id.inspiration_detail_write).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        InspirationItem handed = (InspirationItem) shadowOf(detail).getResultIntent()
                .getSerializableExtra(InspirationDetailActivity.EXTRA_ITEM);
        assertEquals("Morning pages", handed.getTitle(detail));
    }

    @Test
    public void job18_cropAPickedImage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageView crop = new CropImageView(host);
        host.setContentView(crop);
        File picked = new File(host.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        boolean[] loaded = new boolean[1];
        crop.setOnSetImageUriCompleteListener((view, uri, error) -> loaded[0] = error == null);
        crop.setImageUriAsync(Uri.fromFile(picked));
        await(() -> loaded[0]);
        crop.setCropRect(new Rect(20, 10, 120, 60));

        File cropped = new File(host.getCacheDir(), "cropped.png");
        CropImageView.CropResult[] result = new CropImageView.CropResult[1];
        crop.setOnCropImageCompleteListener((view, r) -> result[0] = r);
        crop.saveCroppedImageAsync(0, 0, CropImageView.RequestedSizeMode.NONE, Uri.fromFile(cropped),
                Bitmap.CompressFormat.PNG, 90);
        await(() -> result[0] != null);
        assertNull(result[0].getError());
        assertEquals(new Rect(20, 10, 120, 60), result[0].getCropRect());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals(100, size.outWidth);
        assertEquals(50, size.outHeight);
    }

    @Test
    public void job16_stickerPacksListDetailAndAdUnlock() throws Exception {
        // Both sticker screens run the signature check; a program screen without it hosts their steps.
        PaintActivity host = Robolectric.buildActivity(PaintActivity.class).setup().get();
        ArrayList<StickerData> packs = StickerUtils.loadStickerList(host);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7),
                packs.stream().map(StickerData::getId).sorted().collect(Collectors.toList()));
        // Built-in packs not yet downloaded are locked for an unpaid user.
        assertFalse(StickerUtils.isStickerAvailable(host, packs.get(0)));
        StickerData local = StickerUtils.getStickerItem(host, 0);
        assertTrue(local instanceof LocalStickerPkg);
        assertEquals(32, local.getIds().size());
        assertTrue(StickerUtils.isStickerAvailable(host, local));

        // A pack unlocked by a rewarded ad: the detail screen marks it viewed, then it is available.
        StickerState adPack = new StickerState();
        adPack.setId(11);
        adPack.setType(1);
        assertFalse(StickerUtils.isStickerAvailable(host, adPack));
        StickerUtils.markStickerViewed(host, adPack);
        assertTrue(StickerUtils.isStickerAvailable(host, adPack));
    }
}
