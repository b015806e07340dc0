package diary.journal.lock.mood.daily.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.backdrop.model.BaseItem;
import app.backdrop.model.ImageItem;
import app.util5.BackdropLoader;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowActivity;
import app.cloud.AppPrefs;
import app.dialog.MoodDialog;
import diary.journal.lock.mood.daily.activity.setting.MoodSelectActivity;
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity;

import app.data.DiaryLoader;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import app.reminder.DiaryEntry;
import app.diary.timeline.DiaryPagerAdapter;
import app.diary.timeline.ItemClickListener;
import app.diary.timeline.TimelineAdapter;
import app.diary.listeners.DiaryActivityWrapper;
import app.sticker.RecentStickers;
import java.util.HashMap;
import app.diary.timeline.PhotoItemView;
import diary.journal.lock.mood.daily.activity.diary.DiaryPickerCallback;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import app.backgrounds.BgAdapter;
import app.cloud.DiaryRepository;
import app.diary.media.MediaFrameView;
import app.frame.FrameStyleAdapter;
import app.util5.MoodIcons;
import app.util5.PrefsHelper;
import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/** Jobs 9-11 (editor): write and save an entry, pick its mood, set its background. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    private static DiaryActivity openEditor() {
        DiaryActivity editor = Robolectric.buildActivity(DiaryActivity.class, new Intent()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** The theme's accent is a hidden string ("" here, which Color.parseColor can't read): picture views and the
     * delete pop-up parse it, so these tests give the theme the colour it holds in the app, and forget it after. */
    private static void giveTheThemeAnAccent() {
        DiaryRepository.getInstance().loadTheme(RuntimeEnvironment.getApplication()).accentColor = "#FF8800";
    }

    @After
    public void forgetTheTheme() {
        DiaryRepository.getInstance().currentTheme = null;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static File picture(String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    @Test
    public void job9_typeTitleAndTextSaveAndReadBack() {
        DiaryActivity editor = openEditor();
        editor.binding.titleEdit.setText("My day");
        EditText body = editor.binding.contentLayout.findViewById(R.id.diary_item_edit);
        body.setText("Walked by the sea.");
        editor.binding.toolbar.saveButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ArrayList<DiaryEntry> saved = DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication());
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getTitle().contains("My day"));
        assertTrue(saved.get(0).getContent().contains("Walked by the sea."));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void job9_aTappedPictureTakesTheFrameChosenAndKeepsItAfterSaveAndReopen() throws Exception {
        giveTheThemeAnAccent();
        DiaryActivity editor = openEditor();
        editor.binding.footer.photoButton.performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        Shadows.shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("sea.png"))));
        for (int i = 0; i < 100 && editor.contentViews.size() < 3; i++) {
            Thread.sleep(20);
            idle();
        }
        MediaFrameView photo = editor.binding.contentLayout.findViewWithTag(1);
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(photo, editor.selectedMedia);
        editor.binding.footer.frameButton.performClick();
        RecyclerView frames = editor.binding.contentList;
        frames.measure(0, 0);
        frames.layout(0, 0, 1080, 400);
        ((FrameStyleAdapter.FrameStyleViewHolder) frames.findViewHolderForAdapterPosition(3)).getBackground().performClick();
        editor.binding.titleEdit.setText("Framed");
        editor.saveDiary(false, true);

        DiaryEntry saved = DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication()).get(0);
        DiaryActivity reopened = Robolectric.buildActivity(DiaryActivity.class,
                new Intent().putExtra(DiaryActivity.EXTRA_ENTRY_ID, saved.entryId)).setup().get();
        assertEquals(3, ((MediaFrameView) reopened.binding.contentLayout.findViewWithTag(1)).getFrame().order);
    }

    @Test
    public void job10_moodDialogPicksTheEntrysMoodAndOpensTheMoodPacks() {
        DiaryActivity editor = openEditor();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        MoodDialog dialog = (MoodDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.moodIcon4.performClick();
        assertEquals(4, editor.diary.mood);
        editor.binding.titleEdit.setText("Calm");
        editor.saveDiary(false, true);
        assertEquals(4, DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication()).get(0).mood);

        // the header icon opens the mood packs; the habit pack is locked until the challenge is done
        dialog = new MoodDialog(editor, editor.diary, "", null);
        dialog.show();
        dialog.findViewById(R.id.iv_mood_header).performClick();
        Intent packs = Shadows.shadowOf(editor).getNextStartedActivity();
        MoodSelectActivity select = Robolectric.buildActivity(MoodSelectActivity.class, packs).setup().get();
        RecyclerView list = select.findViewById(R.id.mood_select_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(HabitChallengeActivity.class.getName(),
                Shadows.shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppPrefs.getMoodStyleId(select));
    }

    @Test
    public void job10_backFromTheMoodPacksTheEditorShowsTheNewPacksIcon() {
        AppPrefs.saveInt(RuntimeEnvironment.getApplication(), MoodSelectActivity.STYLE_HABIT, "mood_style_id");
        ActivityController<DiaryActivity> screen = Robolectric.buildActivity(DiaryActivity.class, new Intent()).setup();
        DiaryActivity editor = screen.get();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        MoodDialog dialog = (MoodDialog) ShadowDialog.getLatestDialog();
        dialog.moodIcon4.performClick();
        assertEquals(MoodIcons.altLevelIconIds[4], Shadows.shadowOf(editor.binding.moodImage.getDrawable()).getCreatedFromResId());
        new MoodDialog(editor, editor.diary, "", null).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_mood_header).performClick();
        screen.pause();
        MoodSelectActivity select = Robolectric.buildActivity(MoodSelectActivity.class,
                Shadows.shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView list = select.findViewById(R.id.mood_select_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the classic faces
        screen.resume();
        assertEquals(MoodIcons.levelIconIds[4], Shadows.shadowOf(editor.binding.moodImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void job11_customBackgroundIsAddedAndSavedWithTheEntry() throws Exception {
        DiaryActivity editor = openEditor();
        editor.binding.footer.backgroundButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = editor.binding.toolTabs.viewPager;
        pager.setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = pager.getChildAt(1).findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick(); // the custom page's add cell

        File picture = new File(editor.getCacheDir(), "sky.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        Shadows.shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 100 && !(editor.diary.background instanceof ImageItem); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        editor.binding.titleEdit.setText("Sky");
        editor.saveDiary(false, true);
        ImageItem picked = (ImageItem) editor.diary.background;
        ArrayList<BaseItem> custom = BackdropLoader.loadCustomBackgrounds(editor);
        assertEquals(2, custom.size()); // the add cell, then the picture
        assertEquals(picked.label, custom.get(1).label);
        assertTrue(new File(BackdropLoader.getCustomDir(editor) + picked.getFileName()).length() > 0);
        // (the saved background's keys are hidden names, so the entry keeps only that it has one)
        assertNotNull(DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication()).get(0).background);
    }

    @Test
    public void job11_aLongPressedOwnBackgroundIsDeletedFromItsPage() throws Exception {
        giveTheThemeAnAccent();
        ImageItem own = new ImageItem();
        own.label = "1700000000000";
        File file = new File(BackdropLoader.getCustomDir(RuntimeEnvironment.getApplication()) + own.getFileName());
        assertTrue(picture("own.png").renameTo(file));
        PrefsHelper.saveCustomBackdrops(RuntimeEnvironment.getApplication(), "[1700000000000]");
        DiaryActivity editor = openEditor();
        editor.binding.footer.backgroundButton.performClick();
        idle();
        ViewPager pager = editor.binding.toolTabs.viewPager;
        pager.setCurrentItem(1);
        idle();
        RecyclerView grid = pager.getChildAt(1).findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        BgAdapter cells = (BgAdapter) grid.getAdapter();
        for (int i = 0; i < 100 && cells.items.size() > 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(file.exists());
        assertEquals(1, cells.items.size()); // the add cell alone
    }

    @Test
    public void job16_aPickedStickerIsShownOnTheEntryAndSavedWithIt() {
        DiaryActivity editor = openEditor();
        // the sticker button stops on a hidden key (StickerState.fromJson reads the pack's list under ""), so
        // the pick goes through a sticker cell's own click listener on a panel page set up as setUpStickerPanel does
        DiaryPagerAdapter pages = new DiaryPagerAdapter();
        pages.presenter = new DiaryActivityWrapper(editor);
        pages.holders = new HashMap<>();
        RecentStickers page = new RecentStickers(editor);
        new ItemClickListener(new TimelineAdapter(editor, page, pages.new SelectionListener(page, 0)), 1L).onClick(null);
        PhotoItemView sticker = (PhotoItemView) editor.binding.stickerContainer.getChildAt(0);
        assertSame(editor, ((DiaryPickerCallback) sticker.listener).activity);
        editor.binding.titleEdit.setText("Stickers");
        editor.saveDiary(false, true);

        DiaryEntry saved = DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication()).get(0);
        assertEquals(1, saved.stickers.size());
        assertEquals(1L, saved.stickers.get(0).id);
        // opened again, the entry shows the sticker where it was left
        DiaryActivity reopened = Robolectric.buildActivity(DiaryActivity.class,
                new Intent().putExtra(DiaryActivity.EXTRA_ENTRY_ID, saved.entryId)).setup().get();
        PhotoItemView shown = (PhotoItemView) reopened.binding.stickerContainer.getChildAt(0);
        assertEquals(sticker.getX(), shown.getX(), 1f);
        assertEquals(sticker.getY(), shown.getY(), 1f);
    }
}
