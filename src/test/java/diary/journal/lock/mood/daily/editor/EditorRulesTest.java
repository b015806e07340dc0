package diary.journal.lock.mood.daily.editor;
import static diary.journal.lock.mood.daily.editor.EditorJobsTest.openEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.app.Activity;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import app.cloud.AppPrefs;
import app.cloud.CloudUtil;
import app.data.DiaryLoader;
import app.diary.listeners.DiaryPickerLauncher;
import app.diary.listeners.PopupDeleteAllClickListener;
import app.reminder.DiaryEntry;
import app.sticker.StickerState;
import app.util5.BackdropLoader;
import app.util5.MoodIcons;
import app.util5.PrefsHelper;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import diary.journal.lock.mood.daily.activity.setting.MoodSelectActivity;
import model.JsonItem;

/** The editor's rules: what a save keeps, what an unpaid user may add, which mood packs stay locked, how packs read. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void onlyAnEntryWithContentIsSavedAndAnEditKeepsItsIdTimeOfDayAndEachTagOnce() {
        DiaryActivity empty = openEditor();
        empty.saveDiary(false, true);
        assertTrue(empty.isFinishing());
        assertTrue(DiaryLoader.loadDiaries(app).isEmpty());
        DiaryActivity editor = openEditor();
        editor.binding.titleEdit.setText("Morning");
        for (String tag : new String[]{" sea ", "sea", "  ", "walk"}) editor.addTag(editor.binding.tagLayout, tag, false);
        editor.binding.tagLayout.getChildAt(1).performClick(); // a tap on a tag removes it
        editor.saveDraft(true);
        long id = editor.diary.entryId;
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(editor.diary.date);
        picked.set(2024, Calendar.MARCH, 5); // the new day at the entry's own time
        editor.binding.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        editor.binding.titleEdit.setText("Morning walk");
        editor.saveDiary(false, true);
        List<DiaryEntry> saved = DiaryLoader.loadDiaries(app);
        assertEquals("updated, not inserted again", 1, saved.size());
        assertTrue(saved.get(0).getTitle().contains("Morning walk"));
        assertEquals(Arrays.asList(id, picked.getTimeInMillis(), Arrays.asList("sea")),
                Arrays.asList(saved.get(0).entryId, saved.get(0).date, saved.get(0).getTags()));
    }

    @Test
    public void anUnpaidUserKeepsOneOwnBackgroundAddsPhotosFreelyAndADeletedOneLeavesListAndEntry() {
        PrefsHelper.saveCustomBackdrops(app, "[123]");
        DiaryActivity editor = openEditor();
        ShadowActivity shadow = Shadows.shadowOf(editor);
        editor.binding.footer.photoButton.performClick(); // a photo for the entry: the picker
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadow.getNextStartedActivity().getAction());
        editor.pickingBackdrop = true; // the custom page's add cell: a second own background is paid
        new DiaryPickerLauncher(editor).openFilePicker();
        assertEquals(IapActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        editor.diary.background = editor.mediaGroups.get(0).get(1);
        new PopupDeleteAllClickListener(editor, new PopupWindow(editor), 123L).onClick(null);
        assertTrue(BackdropLoader.loadCustomBackgrounds(editor).isEmpty());
        assertNull(editor.diary.background);
        editor.pickingBackdrop = true; // with it gone, another may be added
        new DiaryPickerLauncher(editor).openFilePicker();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void aPaidMoodPackStaysLockedForAnUnpaidUserWhileTheClassicFacesAreChosen() {
        MoodSelectActivity select = Robolectric.buildActivity(MoodSelectActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(select);
        JsonItem paid = new JsonItem(); // a pack sold under its own product key
        paid.id = 12;
        paid.key = "mood_pack_sea";
        select.onPackClicked(paid);
        assertEquals(IapActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppPrefs.getMoodStyleId(select)); // nothing chosen
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());

        select.onPackClicked(select.adapter.getItems().get(1)); // the classic faces: chosen
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void aStickerPackWithoutItsStickerListHasNoStickers() throws Exception {
        StickerState pack = new StickerState();
        pack.fromJson(new JSONObject("{\"id\":3}"));
        assertTrue(pack.getStickerIds().isEmpty());
    }

    @Test
    public void aMoodPackBackgroundLeftOnDiskWithoutItsPackShowsTheDefault() throws Exception {
        File left = new File(CloudUtil.getOrCreateDir(app, "mood"), "4040/bg");
        assertTrue(left.getParentFile().mkdirs() && left.createNewFile());
        ImageView thumb = new ImageView(app);
        MoodIcons.setBackgroundImage(app, thumb, 4040, R.drawable.mood_drawable_select_icon);
        assertEquals(R.drawable.mood_drawable_select_icon, Shadows.shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }
}
