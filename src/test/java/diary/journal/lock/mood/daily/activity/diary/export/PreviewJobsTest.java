package diary.journal.lock.mood.daily.activity.diary.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import diary.journal.lock.mood.daily.media.MediaJobsTest;
import static diary.journal.lock.mood.daily.MainJobsTest.save;

/** Job 13 (export to PDF), from the export screen's own button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewJobsTest.ShadowPdfDocument.class)
public class PreviewJobsTest {

    /**
     * Stands in for the native part of android.graphics.pdf.PdfDocument (Skia's PDF backend), which Robolectric's
     * android-all lacks: a document handle, per page a raster canvas on a plain Bitmap of the page's size, the pages
     * kept, and writeTo writing a minimal PDF with one page object (the page's size) per page.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        private static final AtomicLong handles = new AtomicLong();
        private static final Map<Long, List<int[]>> pages = new ConcurrentHashMap<>();

        @Implementation
        protected long nativeCreateDocument() {
            long handle = handles.incrementAndGet();
            pages.put(handle, new ArrayList<>());
            return handle;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int width, int height, int left, int top, int right, int bottom) {
            pages.get(doc).add(new int[] {width, height});
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster",
                    ClassParameter.from(long.class, bitmap.getNativeInstance()));
        }

        @Implementation
        protected void nativeFinishPage(long doc) {
        }

        @Implementation
        protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            List<int[]> sizes = pages.get(doc);
            List<String> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < sizes.size(); i++) kids.append(i + 3).append(" 0 R ");
            objects.add("<</Type/Catalog/Pages 2 0 R>>");
            objects.add("<</Type/Pages/Kids[" + kids + "]/Count " + sizes.size() + ">>");
            for (int[] size : sizes) objects.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + size[0] + " " + size[1] + "]>>");
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int i = 0; i < objects.size(); i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append(xref).append("trailer\n<</Size ").append(objects.size() + 1).append("/Root 1 0 R>>\nstartxref\n")
                    .append(start).append("\n%%EOF\n");
            out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void nativeClose(long doc) {
            pages.remove(doc);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        DiaryRepository.getInstance().clearAll(context); // the app-wide list outlives the test's database
    }

    @Test
    public void job13_exportButtonWritesOnePdfWithAPagePerEntry() throws Exception {
        DiaryRepository.getInstance().reset(context);
        long now = System.currentTimeMillis();
        save(now, 1);
        save(now - 86400000L, 3);
        List<String> before = Arrays.asList(context.getFilesDir().list());

        ExportActivity screen = Robolectric.buildActivity(ExportActivity.class).setup().get();
        screen.binding.matur_movie_text.performClick(); // PDF is the screen's default mode
        MediaJobsTest.await(() -> shadowOf(screen).peekNextStartedActivity() != null); // the export runs on its own thread and ends by sharing the files

        List<File> written = new ArrayList<>();
        for (File file : context.getFilesDir().listFiles()) if (!before.contains(file.getName())) written.add(file);
        assertEquals(1, written.size());
        String pdf = new String(Files.readAllBytes(written.get(0).toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF-"));
        assertEquals(2, pdf.split("/Type/Page/Parent 2 0 R/MediaBox\\[0 0 595 841]").length - 1); // an A4 page per entry
        ArrayList<Uri> shared = shadowOf(screen).getNextStartedActivity().getParcelableArrayListExtra(""); // the share
        assertEquals(1, shared.size());
        try (InputStream in = context.getContentResolver().openInputStream(shared.get(0))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.US_ASCII).startsWith("%PDF-"));
        }
    }
}
