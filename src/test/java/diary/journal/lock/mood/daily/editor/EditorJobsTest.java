package diary.journal.lock.mood.daily.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.EditText;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import app.mood.picker.MoodAdapter;
import app.richtext.ItemUpdater;
import app.span.EntrySpan;
import emoji.EmojiGroupAdapter;
import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import java.nio.file.Files;
import app.diary.timeline.StickerUtils;
import app.sticker.StickerState;
import app.util5.PrefsHelper;
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;
import diary.journal.lock.mood.daily.util.cropper.CropImage;
import diary.journal.lock.mood.daily.util.cropper.CropImageOptions;
import text.StringDecoder;
import diary.journal.lock.mood.daily.media.MediaJobsTest;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import app.backgrounds.BgAdapter;
import app.cloud.DiaryRepository;
import app.diary.media.MediaFrameView;
import app.frame.FrameStyleAdapter;
import app.util5.MoodIcons;
import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/** Jobs 9-11 (editor): write and save an entry, pick its mood, set its background; and the editor's part of job 16 (stickers). */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    public static DiaryActivity openEditor() {
        DiaryActivity editor = Robolectric.buildActivity(DiaryActivity.class, new Intent()).setup().get();
        idle();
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

    public static File picture(String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Picks the picture [name] in the photo picker; its block goes before the last (empty) text block. */
    private static MediaFrameView addPicture(DiaryActivity editor, String name) throws Exception {
        int blocks = editor.contentViews.size();
        editor.binding.footer.photoButton.performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        Shadows.shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(name))));
        MediaJobsTest.await(() -> editor.contentViews.size() != blocks);
        return editor.binding.contentLayout.findViewWithTag(editor.contentViews.size() - 2);
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static void pickFrame(DiaryActivity editor, int position) {
        RecyclerView frames = editor.binding.contentList;
        frames.measure(0, 0);
        frames.layout(0, 0, 1080, 400);
        ((FrameStyleAdapter.FrameStyleViewHolder) frames.findViewHolderForAdapterPosition(position)).getBackground().performClick();
    }

    /** The background tool's own-background page, laid out. */
    private static RecyclerView ownBackgrounds(DiaryActivity editor) {
        editor.binding.footer.backgroundButton.performClick();
        idle();
        ViewPager pager = editor.binding.toolTabs.viewPager;
        pager.setCurrentItem(1);
        idle();
        RecyclerView grid = pager.getChildAt(1).findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** The mood packs as the mood dialog's header opens them, their list laid out. */
    private static MoodSelectActivity moodPacks(DiaryActivity editor) {
        new MoodDialog(editor, editor.diary, "", null).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_mood_header).performClick();
        MoodSelectActivity select = Robolectric.buildActivity(MoodSelectActivity.class,
                Shadows.shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView list = select.findViewById(R.id.mood_select_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return select;
    }

    /** The sticker panel's pages as setUpStickerPanel sets them up for [editor]. */
    public static DiaryPagerAdapter stickerPages(DiaryActivity editor) {
        DiaryPagerAdapter pages = new DiaryPagerAdapter();
        pages.presenter = new DiaryActivityWrapper(editor);
        pages.holders = new HashMap<>();
        return pages;
    }

    private static DiaryActivity reopen(DiaryEntry saved) {
        return Robolectric.buildActivity(DiaryActivity.class,
                new Intent().putExtra(DiaryActivity.EXTRA_ENTRY_ID, saved.entryId)).setup().get();
    }

    @Test
    public void job9_typeTitleAndTextSaveAndReadBack() {
        DiaryActivity editor = openEditor();
        editor.binding.titleEdit.setText("My day");
        EditText body = editor.binding.contentLayout.findViewById(R.id.diary_item_edit);
        body.setText("Walked by the sea.");
        editor.binding.toolbar.saveButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the closing ad's no-fill, then message 13

        ArrayList<DiaryEntry> saved = DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication());
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getTitle().contains("My day"));
        assertTrue(saved.get(0).getContent().contains("Walked by the sea."));
        // The close after a save loaded the third interstitial source; none filled, so the editor closed with its result.
        assertNotNull(app.ads.InterstitialAdManager.InstanceHolder.getInstance().getInterstitialAd());
        assertTrue(editor.animationFinished && editor.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
    }

    @Test
    public void job9_alignSizeAndBoldAreShownOnTheTextAndKept() {
        DiaryActivity editor = openEditor();
        EditText body = editor.binding.contentLayout.findViewById(R.id.diary_item_edit);
        body.setText("A bold word.");
        editor.binding.footer.alignButton.performClick();
        editor.binding.footer.alignButton.performClick();
        editor.binding.footer.sizeButton.performClick();
        editor.binding.footer.sizeButton.performClick();
        assertEquals(Gravity.END, body.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(DiaryEntry.fontSizeToPixels(2, editor), body.getTextSize(), 0f);
        // the style button stops on a hidden key (the block's type is read under "", where the style is kept),
        // so the bold is set by the step behind it
        body.setSelection(2, 6);
        ItemUpdater.applyStyle(editor, editor.getItemData(0), body, false, 0, 2, 2, editor.getTextColor(), true);
        editor.binding.titleEdit.setText("Styles");
        editor.saveDiary(false, true);

        DiaryEntry saved = DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication()).get(0);
        assertEquals(2, saved.gravity);
        assertEquals(2, saved.fontSize);
        DiaryActivity reopened = reopen(saved);
        EditText shown = reopened.binding.contentLayout.findViewById(R.id.diary_item_edit);
        assertEquals(Gravity.END, shown.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(DiaryEntry.fontSizeToPixels(2, editor), shown.getTextSize(), 0f);
        StyleSpan[] bold = shown.getText().getSpans(0, shown.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(2, shown.getText().getSpanStart(bold[0]));
        assertEquals(6, shown.getText().getSpanEnd(bold[0]));
    }

    @Test
    public void job9_aListItemIsContinuedOnEnter() {
        // the text comes with the intent, so the Enter is the first change the block's watcher sees
        // (from the second on it stops: the block's text and styles collide under a hidden key)
        DiaryActivity editor = Robolectric.buildActivity(DiaryActivity.class,
                new Intent().putExtra(DiaryActivity.EXTRA_TEXT, "Milk")).setup().get();
        idle();
        EditText body = editor.binding.contentLayout.findViewById(R.id.diary_item_edit);
        assertSame(body, editor.focusedEditor);
        editor.binding.listButton.performClick();
        RecyclerView styles = editor.binding.listStyleList;
        styles.measure(0, 0);
        styles.layout(0, 0, 1080, 400);
        View dot = ((ViewGroup) styles.findViewHolderForAdapterPosition(1).itemView).getChildAt(0);
        // the pick stops at the block's type, read under a hidden key; then the listener styles the paragraph so:
        assertThrows(NullPointerException.class, dot::performClick);
        assertEquals(EntrySpan.SpanStyle.DOT.index, ((MoodAdapter) styles.getAdapter()).selectedIndex);
        ItemUpdater.applyStyle(editor, editor.getSpanData(0), body, EntrySpan.SpanStyle.DOT, editor.entry.fontSize,
                editor.entry.gravity, editor.getCurrentColor(), body.getSelectionStart(), false);

        body.getText().insert(body.getSelectionStart(), "\n");
        body.getText().insert(body.getSelectionStart(), "Eggs");
        Editable text = body.getText();
        EntrySpan[] items = text.getSpans(0, text.length(), EntrySpan.class);
        assertEquals(2, items.length);
        for (EntrySpan item : items) {
            assertEquals(EntrySpan.SpanStyle.DOT, item.style);
        }
        assertEquals("Eggs", text.subSequence(text.getSpanStart(items[1]), text.getSpanEnd(items[1])).toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the emoji store keeps the emoji a font can draw; legacy Paint draws none
    public void job9_aPickedEmojiGoesIntoTheText() {
        DiaryActivity editor = openEditor();
        EditText body = editor.binding.contentLayout.findViewById(R.id.diary_item_edit);
        body.setText("Sunny ");
        body.setSelection(body.length());
        editor.binding.emojiButton.performClick();
        ViewPager2 pager = editor.binding.emojiPager;
        pager.setCurrentItem(1, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 800);
        idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView grid = ((EmojiGroupAdapter.GroupViewHolder) pages.findViewHolderForAdapterPosition(1)).emojiList;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        String first = editor.emojiGroupAdapter.groups.get(1).group.emojis.get(0).emoji;
        assertEquals("Sunny " + first, body.getText().toString());
        assertEquals(first, editor.emojiGroupAdapter.groups.get(0).group.emojis.get(0).emoji); // now a recent one
    }

    @Test
    public void job9_aTappedPictureTakesTheFrameChosenAndKeepsItAfterSaveAndReopen() throws Exception {
        giveTheThemeAnAccent();
        DiaryActivity editor = openEditor();
        MediaFrameView photo = addPicture(editor, "sea.png");
        tap(photo);
        assertSame(photo, editor.selectedMedia);
        editor.binding.footer.frameButton.performClick();
        pickFrame(editor, 3);
        editor.binding.titleEdit.setText("Framed");
        editor.saveDiary(false, true);

        DiaryEntry saved = DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication()).get(0);
        DiaryActivity reopened = reopen(saved);
        assertEquals(3, ((MediaFrameView) reopened.binding.contentLayout.findViewWithTag(1)).getFrame().order);
    }

    @Test
    public void job9_aSecondPictureTakesTheFrameHighlightedForTheFirst() throws Exception {
        giveTheThemeAnAccent();
        DiaryActivity editor = openEditor();
        MediaFrameView first = addPicture(editor, "sea.png");
        MediaFrameView second = addPicture(editor, "sky.png");
        tap(first);
        editor.binding.footer.frameButton.performClick();
        pickFrame(editor, 3);
        tap(second); // the list now marks the second picture's own frame (none), so frame 3's cell applies to it
        pickFrame(editor, 3);
        assertEquals(3, second.getFrame().order);
    }

    @Test
    public void job9_backspaceBesideAPictureRemovesItFromTheEntry() throws Exception {
        giveTheThemeAnAccent();
        DiaryActivity editor = openEditor();
        MediaFrameView photo = addPicture(editor, "sea.png");
        photo.getCursorTextView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(2, editor.contentViews.size());
        assertNull(photo.getParent());
        editor.binding.titleEdit.setText("No picture");
        editor.saveDiary(false, true);
        assertFalse(DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication()).get(0).content.contains("diary_media"));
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
        MoodSelectActivity select = moodPacks(editor);
        ((RecyclerView) select.findViewById(R.id.mood_select_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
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
        MoodSelectActivity select = moodPacks(editor);
        screen.pause();
        ((RecyclerView) select.findViewById(R.id.mood_select_list)).findViewHolderForAdapterPosition(1).itemView.performClick(); // the classic faces
        screen.resume();
        assertEquals(MoodIcons.levelIconIds[4], Shadows.shadowOf(editor.binding.moodImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void job11_customBackgroundIsAddedAndSavedWithTheEntry() throws Exception {
        DiaryActivity editor = openEditor();
        RecyclerView grid = ownBackgrounds(editor);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick(); // the custom page's add cell

        File picture = picture("sky.png");
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        Shadows.shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the picture is cropped first: the crop screen (job 18 runs its steps) writes it where the editor asks and hands it back
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        assertEquals(Uri.fromFile(picture), crop.intent.getParcelableExtra(CropImage.EXTRA_SOURCE));
        File out = new File(((CropImageOptions) crop.intent.getParcelableExtra(CropImage.EXTRA_OPTIONS)).outputUri.getPath());
        Files.copy(picture.toPath(), out.toPath());
        // (TaskRunnable kind 17 reads the id from the file name past a hidden suffix, here unlike ImageItem's: the result names it by its id)
        File named = new File(editor.getCacheDir(), out.getName().replaceAll("\\D", ""));
        Shadows.shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(named), null, new float[8], new Rect(), 0, 1)));
        for (int i = 0; i < 100 && !(editor.diary.background instanceof ImageItem); i++) {
            Thread.sleep(20);
            idle();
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
        RecyclerView grid = ownBackgrounds(editor);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // the entry shows it
        assertNotNull(editor.binding.backgroundView.getBackgroundView().getDrawable());
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        BgAdapter cells = (BgAdapter) grid.getAdapter();
        MediaJobsTest.await(() -> cells.items.size() <= 1);
        assertFalse(file.exists());
        assertEquals(1, cells.items.size()); // the add cell alone
        editor.reloadContent(false); // laid out again (as after an ad), the entry shows it no more
        assertNull(editor.diary.background);
        assertNull(editor.binding.backgroundView.getBackgroundView().getDrawable());
    }

    @Test
    public void job11_aBackgroundRowAttachedWithoutAPositionShowsNoAnimation() {
        RecyclerView grid = ownBackgrounds(openEditor());
        BgAdapter cells = (BgAdapter) grid.getAdapter();
        BgAdapter.BgViewHolder row = cells.onCreateViewHolder(grid, 0); // never bound: its position is NO_POSITION
        cells.onViewAttachedToWindow(row); // as a removed row is attached again for its remove animation
        assertNull(row.getBinding().animatedIcon.getAnimation());
    }

    @Test
    public void job16_aPickedStickerIsShownOnTheEntryAndSavedWithIt() {
        DiaryActivity editor = openEditor();
        // the sticker button stops on a hidden key (StickerState.fromJson reads the pack's list under ""), so
        // the pick goes through a sticker cell's own click listener on a panel page set up as setUpStickerPanel does
        DiaryPagerAdapter pages = stickerPages(editor);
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
        DiaryActivity reopened = reopen(saved);
        PhotoItemView shown = (PhotoItemView) reopened.binding.stickerContainer.getChildAt(0);
        assertEquals(sticker.getX(), shown.getX(), 1f);
        assertEquals(sticker.getY(), shown.getY(), 1f);
    }

    @Test
    public void job16_aPickedStickerGoesToTheFrontOfTheRecentStickers() {
        DiaryActivity editor = openEditor();
        DiaryPagerAdapter pages = stickerPages(editor);
        RecentStickers page = new RecentStickers(editor);
        TimelineAdapter grid = new TimelineAdapter(editor, page, pages.new SelectionListener(page, 0));
        for (long id : new long[] {1L, 2L, 1L}) new ItemClickListener(grid, id).onClick(null);
        assertEquals("[1,2]", PrefsHelper.getRecentStickers(editor));
    }

    @Test
    public void job16_aPackUnlockedByAnAdInThePanelIsUsableAtOnce() {
        DiaryActivity editor = openEditor();
        // (the panel's pack list reads its ids under a hidden key: the panel gets an ad pack the way setUpStickerPanel sets
        // its pages; the page's "watch an ad" cover and its buy row are plain views, as the page's hidden colours don't parse here)
        StickerState adPack = new StickerState();
        adPack.setId(11);
        adPack.setType(1);
        editor.stickerGroups.add(adPack);
        DiaryPagerAdapter pages = stickerPages(editor);
        pages.activity = editor;
        pages.items = editor.stickerGroups;
        TimelineAdapter grid = new TimelineAdapter(editor, adPack, pages.new SelectionListener(adPack, 0));
        grid.containerLayout = new LinearLayout(editor);
        grid.rowLayout = new RelativeLayout(editor);
        pages.holders.put(0, grid);
        editor.stickerPanel.pager.setAdapter(pages);

        // the cover starts the rewarded ad with the pack's id; the ad screen hands it back with 23001
        RewardLoadingActivity.Starter.start(editor, "", adPack.getId(), 2006);
        ShadowActivity.IntentForResult ad = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        Shadows.shadowOf(editor).receiveResult(ad.intent, 23001, new Intent().putExtra(StringDecoder.decode("", ""), adPack.getId()));
        assertTrue(StickerUtils.isStickerAvailable(editor, adPack));
        assertEquals(View.GONE, grid.containerLayout.getVisibility());
    }
}
