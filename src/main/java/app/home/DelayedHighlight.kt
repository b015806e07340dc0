package app.home

import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Fallback for a highlight waiting on a layout pass: if the view has been laid out by now, stops
 * waiting and highlights. kind tells the callers' uses apart.
 */
class DelayedHighlight(
    val view: TextView,
    val listener: ViewTreeObserver.OnGlobalLayoutListener,
    val runnable: Runnable,
    val kind: Int,
) : Runnable {

    override fun run() {
        if (view.width > 0 && view.height > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            runnable.run()
        }
    }
}
