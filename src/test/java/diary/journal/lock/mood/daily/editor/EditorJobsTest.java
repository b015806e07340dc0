package diary.journal.lock.mood.daily.editor;

import static org.junit.Assert.assertEquals;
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
import app.backgrounds.BgAdapter;
import app.cloud.AppPrefs;
import app.dialog.MoodDialog;
import diary.journal.lock.mood.daily.activity.setting.MoodSelectActivity;
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity;

import app.data.DiaryLoader;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import app.reminder.DiaryEntry;

/** Jobs 9-11 (editor): write and save an entry, pick its mood, set its background. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    private static DiaryActivity openEditor() {
        DiaryActivity editor = Robolectric.buildActivity(DiaryActivity.class, new Intent()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return editor;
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
    public void job10_moodDialogPicksTheEntrysMoodAndOpensTheMoodPacks() {
        DiaryActivity editor = openEditor();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        MoodDialog dialog = (MoodDialog) ShadowDialog.getLatestDialog();
        System.out.println("DBG " + dialog.isShowing() + " " + ShadowDialog.getShownDialogs().size() + " " + editor.moodDialogShown + " " + editor.diary.mood + " " + dialog.entry.mood);
        new Throwable().printStackTrace();
        dialog.moodIcon4.performClick();
        assertEquals(4, editor.diary.mood);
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
    public void job11_pickedBackgroundIsSavedWithTheEntry() {
        DiaryActivity editor = openEditor();
        editor.binding.footer.backgroundButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = editor.binding.toolTabs.viewPager;
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        BaseItem picked = ((BgAdapter) grid.getAdapter()).items.get(3);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        editor.binding.titleEdit.setText("Blue");
        editor.saveDiary(false, true);
        BaseItem saved = DiaryLoader.loadDiaries(RuntimeEnvironment.getApplication()).get(0).background;
        assertEquals(picked.minLevel, saved.minLevel);
    }
}
