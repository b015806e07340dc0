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
}
