package diary.journal.lock.mood.daily.activity.diary.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.print.pdf.PrintedPdfDocument;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import app.analytics.AppUtils;
import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.export.ui.DiaryPdfPrinter;
import app.export.ui.ExportDateListener;
import app.reminder.BackupFile;
import app.reminder.DiaryEntry;

/** Rules under jobs 12 and 13: the export's date range, the PDF's files, image sizing and rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewJobsTest.ShadowPdfDocument.class)
public class PreviewRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final long noon = AppUtils.todayStart() + 12 * 3600000L;
    @After public void tearDown() { DiaryRepository.getInstance().clearAll(context); }
    private DiaryEntry entry(int daysBack) { return new DiaryEntry(context, AppUtils.addDays(-daysBack, noon)); }

    private static int exported(ExportActivity screen) { // the entries exported, or -1 when no export starts
        boolean[] ready = {false};
        ExportActivity.prepareExport(screen, () -> ready[0] = true);
        return ready[0] ? screen.diaries.size() : -1;
    }
    private void pickDay(ExportActivity screen, int daysBack) { // the custom range's start and end day
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(AppUtils.addDays(-daysBack, noon));
        for (boolean start : new boolean[] {true, false})
            new ExportDateListener(screen, Calendar.getInstance(), start).onDateSet(null, c.get(1), c.get(2), c.get(5));
    }

    @Test
    public void exportRange_choiceAndPickedDaysBoundTheEntries() {
        DiaryRepository.getInstance().reset(context);
        for (int back : new int[] {0, 6, 7, 40}) assertTrue(DiaryLoader.saveEntry(context, entry(back), true));
        ExportActivity screen = Robolectric.buildActivity(ExportActivity.class).setup().get();
        for (int range = 0; range < 4; range++) { // all, last 7 / 30 days (back from the newest entry), custom: all at first
            screen.refreshRange(range);
            assertEquals(new int[] {4, 2, 3, 4}[range], exported(screen));
        }
        pickDay(screen, 7); // a one-day range still holds that day's entry
        assertEquals(1, exported(screen));
        pickDay(screen, 3); // a range without entries: no export starts
        assertEquals(-1, exported(screen));
        ExportActivity.showDatePicker(screen, true); // the start can't pass the end, the end can't precede the start
        assertEquals(screen.endMillis, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate());
        ExportActivity.showDatePicker(screen, false);
        assertEquals(screen.startMillis, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
    }

    @Test
    public void pdf_everyTenEntriesMakeAFileNamedByItsDays() throws Exception {
        DiaryPdfPrinter.theme = DiaryRepository.getInstance().getThemeStyle(context);
        DiaryPdfPrinter.printAttributes = DiaryPdfPrinter.defaultAttributes;
        PrintedPdfDocument doc = new PrintedPdfDocument(context, DiaryPdfPrinter.printAttributes);
        ArrayList<DiaryEntry> entries = new ArrayList<>();
        for (int back = 0; back < 11; back++) entries.add(entry(back)); // newest first
        ArrayList<File> files = DiaryPdfPrinter.renderEntries(context, new DiaryPdfPrinter.PageWriter(context, doc),
                entries, doc, null, new ExportActivity.ProgressListener(null));
        assertEquals(2, files.size()); // named by the days of their first and last entries
        String first = files.get(0).getName(), day10 = "" + AppUtils.toDateKey(entries.get(10).date);
        assertTrue(first.contains("" + AppUtils.toDateKey(entries.get(9).date)) && first.contains("" + AppUtils.toDateKey(noon)));
        assertTrue(!first.contains(day10) && files.get(1).getName().contains(day10));
        for (int i = 0; i < 2; i++) // ten entries' pages, then the rest; with no range, the current entry's day names it
            assertTrue(new String(Files.readAllBytes(files.get(i).toPath())).contains("/Count " + (i == 0 ? 10 : 1) + ">>"));
        assertTrue(DiaryPdfPrinter.buildFileName(0, 0).contains("" + AppUtils.toDateKey(DiaryPdfPrinter.currentEntry.date)));
    }

    @Test
    public void image_widthFollowsTheHeightItIsGivenAndExifTurnsThePicture() throws Exception {
        File picture = new File(context.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BackupFile image = new BackupFile(false, picture.getPath(), picture.getPath(), false);
        image.index = 50; // the row height
        assertEquals(100, DiaryPdfPrinter.scaledWidth(image)); // the width keeps the picture's proportions
        assertEquals(1, DiaryPdfPrinter.readExifOrientation(picture.getPath() + ".gone")); // unreadable: upright
        // orientation, where its turn takes (1, 2): 2-4 mirror / half turn, 5-8 quarter turn (host bitmaps keep the matrix)
        for (int[] t : new int[][] {{2, -1, 2}, {3, -1, -2}, {4, 1, -2}, {5, -2, -1}, {6, -2, 1}, {7, 2, 1}, {8, 2, -1}}) {
            Bitmap turned = DiaryPdfPrinter.rotateBitmap(picture.getPath(), new BitmapFactory.Options(), t[0]);
            assertEquals(t[0] >= 5 ? 20 : 40, turned.getWidth());
            float[] point = {1, 2};
            shadowOf(turned).getCreatedFromMatrix().mapPoints(point);
            assertEquals("orientation " + t[0], t[1] + "," + t[2], Math.round(point[0]) + "," + Math.round(point[1]));
        }
    }
}
