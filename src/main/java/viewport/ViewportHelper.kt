package viewport

import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController

/**
 * What the zoom engine is doing: 0 idle, 1 scrolling, 2 pinching, 3 animating, 4 flinging. One
 * gesture at a time: a new one may not start while an animation runs.
 */
class ViewportHelper(val callback: ZoomController.GlobalLayoutListener) {

    var state = 0
        private set

    /** Moves to [newState]; false when a gesture would interrupt a running animation. */
    fun setState(newState: Int): Boolean {
        if (newState == state && newState != 3) return true
        if (state == 3 && (newState == 1 || newState == 2 || newState == 4)) return false
        state = newState
        return true
    }
}
