package clicks

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click coming within half a second of the one before it.
 */
abstract class SafeClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSafeClick(view: View)

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL) {
            return
        }
        lastClickTime = now
        onSafeClick(view)
    }

    companion object {
        const val MIN_INTERVAL = 500L
    }
}
