package diary.journal.lock.mood.daily.activity.diary;

import app.diary.timeline.StickerView;

/** Hears the editor's stickers being touched: a sticker moved, turned or resized counts as an edit of the entry. */
public final class DiaryPickerCallback implements StickerView.StickerListener {
    public final DiaryActivity activity;

    public DiaryPickerCallback(DiaryActivity activity) {
        this.activity = activity;
    }

    public void onTouchEnd() {
        activity.markEdited();
    }
}
