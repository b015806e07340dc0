package diary.journal.lock.mood.daily.media;

import static diary.journal.lock.mood.daily.editor.EditorJobsTest.openEditor;
import diary.journal.lock.mood.daily.editor.EditorJobsTest;
import static org.junit.Assert.assertEquals;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import app.diary.ui.InspirationTipDialog;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationListActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationTitleActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.diary.listeners.DiaryActivityWrapper;
import app.diary.timeline.DiaryPagerAdapter;
import app.diary.timeline.TimelineAdapter;
import app.diary.ui.InspirationItem;
import app.sticker.StickerData;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationDetailActivity;
import diary.journal.lock.mood.daily.activity.diary.sticker.StickerPkgDetailActivity;
import diary.journal.lock.mood.daily.util.cropper.CropImageView;

/** The media jobs (16-18; 14 and 15 build views whose hidden colours don't parse here) through the program's own screens and classes. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    /** Creates [screen] up to its onCreate's signature check, which ends it on this host once its views are set up. */
    public static <T extends Activity> T createdUpToTheSignatureCheck(ActivityController<T> screen) {
        try {
            screen.create();
        } catch (IllegalStateException signatureCheck) {
        }
        return screen.get();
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

        // its title opens the title screen (whose signature check ends it once its views are set up)
        detail.findViewById(R.id.inspiration_detail_title).performClick();
        InspirationTitleActivity title = createdUpToTheSignatureCheck(Robolectric.buildActivity(InspirationTitleActivity.class,
                shadowOf(detail).getNextStartedActivity()));
        assertEquals("Morning pages", title.binding.getTitleInput().getText().toString());

        detail.findViewById(R.id.inspiration_detail_write).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        InspirationItem handed = (InspirationItem) shadowOf(detail).getResultIntent()
                .getSerializableExtra(InspirationDetailActivity.EXTRA_ITEM);
        assertEquals("Morning pages", handed.getTitle(detail));
    }

    @Test
    public void job17_theEditorsPromptTipBringsAPromptIntoTheEntry() {
        DiaryActivity editor = openEditor();
        InspirationTipDialog tip = (InspirationTipDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof InspirationTipDialog).findFirst().get();
        assertTrue(((TextView) tip.binding.recyclerList).length() > 0 && tip.binding.label.length() > 0
                && ((TextView) tip.binding.card).length() > 0); // its title, text and button read
        tip.binding.card.performClick();
        // the prompt list opens for the editor; a prompt written from it (the detail screen's write button) comes back
        ShadowActivity.IntentForResult list = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(InspirationListActivity.class.getName(), list.intent.getComponent().getClassName());
        InspirationItem card = new InspirationItem();
        card.contents.add("What woke you up?");
        shadowOf(editor).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra(InspirationDetailActivity.EXTRA_ITEM, card));
        assertEquals("What woke you up?\n\n\n", editor.getContentItem(0).get(DiaryActivity.KEY_CONTENT));
    }

    @Test
    public void job16_theStickerGridLaysOutAndItsDrawCellOpensThePaintScreen() {
        DiaryActivity editor = openEditor();
        DiaryPagerAdapter pages = EditorJobsTest.stickerPages(editor);
        StickerData page = new StickerData(); // the recent page's draw cell (a sticker cell's card colour is hidden here)
        page.setIds(new ArrayList<>(Arrays.asList(-2L)));
        RecyclerView grid = new RecyclerView(editor);
        grid.setLayoutManager(new GridLayoutManager(editor, 4));
        grid.setAdapter(new TimelineAdapter(editor, page, pages.new SelectionListener(page, 0)));
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 480);
        ((ViewGroup) grid.getChildAt(0).findViewById(R.id.item_container_view)).getChildAt(0).performClick();
        Intent paint = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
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
    public void job16_aPackDetailOpensInADarkTheme() {
        AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putInt("theme_id", 4).commit(); // a dark theme
        DiaryRepository.getInstance().themeCache = null;
        StickerPkgDetailActivity detail = createdUpToTheSignatureCheck(Robolectric.buildActivity(StickerPkgDetailActivity.class));
        assertTrue(detail.theme.isDark());
        RecyclerView grid = (RecyclerView) detail.binding.recyclerView;
        assertEquals(detail.getResources().getDimensionPixelSize(R.dimen.dp28),
                ((RelativeLayout.LayoutParams) grid.getLayoutParams()).topMargin);
        assertEquals(32, grid.getAdapter().getItemCount()); // the local pack (the pack id's extra key is hidden)
        DiaryRepository.getInstance().themeCache = null;
    }
}
