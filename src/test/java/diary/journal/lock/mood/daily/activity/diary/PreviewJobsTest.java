package diary.journal.lock.mood.daily.activity.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import adapter.DiaryPreviewAdapter;
import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.reminder.DiaryEntry;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.editor.EditorJobsTest;
import diary.journal.lock.mood.daily.media.MediaJobsTest;

/** Job 12 (preview): read a saved entry, view an image. */
@RunWith(RobolectricTestRunner.class)
public class PreviewJobsTest {

    @After
    public void tearDown() {
        DiaryRepository.getInstance().clearAll(RuntimeEnvironment.getApplication());
    }

    /** Runs a step of the screen that stops at Color.parseColor of a hidden colour (""); what it did before stays. */
    public static void pastHiddenColour(Runnable step) {
        try {
            step.run();
        } catch (StringIndexOutOfBoundsException e) {
            assertTrue(Arrays.toString(e.getStackTrace()).contains("android.graphics.Color.parseColor"));
        }
    }

    @Test
    public void job12_previewReadsTheSavedEntryAndTheImageViewerShowsAnImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DiaryEntry entry = new DiaryEntry(context, System.currentTimeMillis());
        entry.tags = new ArrayList<>(Arrays.asList("sea", "walk"));
        assertTrue(DiaryLoader.saveEntry(context, entry, true));

        // onCreate looks the entry up by id, then stops in updateNavColors; loadItems lists the rows, then stops
        // at the theme's background colour. Rows keyed by the hidden type name keep only the tags row's type.
        ActivityController<DiaryPreviewActivity> screen = Robolectric.buildActivity(DiaryPreviewActivity.class,
                new Intent().putExtra(DiaryPreviewActivity.EXTRA_ENTRY_ID, entry.entryId));
        pastHiddenColour(screen::create);
        DiaryPreviewActivity preview = screen.get();
        assertEquals(entry.entryId, preview.entry.entryId);
        preview.updateDateText(); // the step after the colours: the date line ends with the entry's weekday
        assertTrue(preview.binding.dateText.getText().toString().contains(new SimpleDateFormat("EEEE", Locale.US).format(entry.date)));
        pastHiddenColour(preview::loadItems);
        DiaryPreviewAdapter rows = preview.adapter;
        int last = rows.getItemCount() - 1;
        RecyclerView.ViewHolder tags = rows.createViewHolder(new FrameLayout(preview), rows.getItemViewType(last));
        rows.onBindViewHolder(tags, last);
        TextView first = tags.itemView.findViewById(R.id.tvTagName);
        assertEquals("sea ", first.getText().toString());
        assertEquals(2, ((ViewGroup) tags.itemView.findViewById(R.id.flow_tags)).getChildCount());

        // The image viewer's onCreate runs the signature check: its content step shows the image it is given.
        File picture = EditorJobsTest.picture("shore.png");
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class,
                new Intent().putExtra(ViewImageActivity.EXTRA_IMAGE_PATH, picture.getPath())).get();
        viewer.applyTheme();
        viewer.setupContentView(R.layout.activity_view_image);
        ImageView image = viewer.findViewById(R.id.view_image_img);
        image.layout(0, 0, 1080, 1920); // never shown here: Glide waits for the view's size
        image.getViewTreeObserver().dispatchOnPreDraw();
        MediaJobsTest.await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }
}
