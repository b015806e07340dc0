package app.diary.ui;

import android.content.Context;

import diary.journal.lock.mood.daily.R;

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
}
