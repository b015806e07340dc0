package app.diary.ui;

import diary.journal.lock.mood.daily.R;

/** Cover pictures of the prompt cards, numbered 1..13. */
public final class PrefsHelper {
    private static final int[] COVERS = {
            R.drawable.inspiration_cover_1, R.drawable.inspiration_cover_2, R.drawable.inspiration_cover_3,
            R.drawable.inspiration_cover_4, R.drawable.inspiration_cover_5, R.drawable.inspiration_cover_6,
            R.drawable.inspiration_cover_7, R.drawable.inspiration_cover_8, R.drawable.inspiration_cover_9,
            R.drawable.inspiration_cover_10, R.drawable.inspiration_cover_11, R.drawable.inspiration_cover_12,
            R.drawable.inspiration_cover_13};

    private PrefsHelper() {
    }

    public static int getCoverBackground(int cover) {
        return cover >= 1 && cover <= COVERS.length ? COVERS[cover - 1] : COVERS[0];
    }
}
