package app.paint.support;

import diary.journal.lock.mood.daily.activity.diary.paint.ColorGridView;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;

/** Ties the paint screen's colour grids and colour choices to their screen. */
public final class PaintColorListener implements ColorGridView.ColorPickListener {
    public final PaintActivity activity;

    public PaintColorListener(PaintActivity activity) {
        this.activity = activity;
    }
}
