package app.diary.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import diary.journal.lock.mood.daily.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Default texts of the built-in prompt cards (ids 1..6): their titles and prompt sentences.
 * The user's own cards (ids 7..10) share one default title and start with no sentences.
 */
public final class ColorUtils {
    private static final int[] TITLES = {
            R.string.inspiration_title_1, R.string.inspiration_title_2, R.string.inspiration_title_3,
            R.string.inspiration_title_4, R.string.inspiration_title_5, R.string.inspiration_title_6};
    private static final int[] PROMPTS = {
            R.array.inspiration_prompts_1, R.array.inspiration_prompts_2, R.array.inspiration_prompts_3,
            R.array.inspiration_prompts_4, R.array.inspiration_prompts_5, R.array.inspiration_prompts_6};

    private ColorUtils() {
    }

    public static String resolveString(int key, Context context) {
        if (key >= 1 && key <= TITLES.length) {
            return context.getString(TITLES[key - 1]);
        }
        return context.getString(R.string.inspiration_title_custom);
    }

    public static ArrayList<String> getDefaultTags(Context context, int id) {
        ArrayList<String> list = new ArrayList<>();
        if (id >= 1 && id <= PROMPTS.length) {
            list.addAll(Arrays.asList(context.getResources().getStringArray(PROMPTS[id - 1])));
        }
        return list;
    }

    /** The text of a caption file (a path, or a name in the app's files folder); null when it is missing. */
    public static String readFileText(Context context, String name) {
        File file = new File(name);
        if (!file.isAbsolute()) {
            file = new File(context.getFilesDir(), name);
        }
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The average colour of a picture as "#RRGGBB" (white when it cannot be read). */
    public static String getImageColor(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 16;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "#FFFFFF";
        }
        Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int color = pixel.getPixel(0, 0);
        if (pixel != bitmap) {
            pixel.recycle();
        }
        bitmap.recycle();
        return String.format("#%06X", 0xFFFFFF & Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
    }
}
