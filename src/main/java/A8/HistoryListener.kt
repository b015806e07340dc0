package A8

import diary.journal.lock.mood.daily.activity.diary.paint.FingerPaintImageView

/** Told by the paint view how many strokes can be undone and redone after each change. */
interface HistoryListener : FingerPaintImageView.ContentChangeListener {
    fun onHistoryChanged(undoableItemCount: Int, redoableItemCount: Int)
}
