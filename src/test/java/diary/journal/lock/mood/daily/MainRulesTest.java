package diary.journal.lock.mood.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.reminder.DiaryEntry;

/** The data layer's save, status and delete rules that the home list, editor and recycle bin rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        DiaryRepository.getInstance().clearAll(context); // the app-wide list outlives the test's database
    }

    @Test
    public void unsavedEntryIsInsertedSavedOneUpdatedDeletedOneNoLonger() {
        DiaryRepository repository = DiaryRepository.getInstance();
        repository.reset(context);
        assertFalse(DiaryLoader.saveDiary(context, null, false, false));
        DiaryEntry entry = new DiaryEntry(context, System.currentTimeMillis());
        entry.title = "first";
        assertTrue(DiaryLoader.saveDiary(context, entry, false, false));
        long id = entry.entryId;
        assertTrue(id > 0);

        entry.title = "edited";
        assertTrue(DiaryLoader.saveDiary(context, entry, false, true));
        assertEquals("updated in place", id, entry.entryId);
        assertEquals(1, DiaryLoader.loadDiaries(context).size());
        assertEquals("edited", repository.findById(context, id).title);

        assertTrue(DiaryLoader.updateEntry(context, entry, "draft"));
        repository.reset(context);
        assertEquals("draft", repository.findById(context, id).status);
        assertTrue(DiaryLoader.updateEntry(context, entry, null));
        repository.reset(context);
        assertEquals("", repository.findById(context, id).status);

        assertTrue(DiaryLoader.recycleEntry(context, entry));
        assertNull(repository.findById(context, id));
        assertFalse("already gone", DiaryLoader.recycleEntry(context, entry));
        assertFalse(DiaryLoader.updateDiary(context, entry));
        assertFalse("never saved", DiaryLoader.recycleEntry(context, new DiaryEntry(context, 0L)));
    }
}
