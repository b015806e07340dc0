package gestures

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Dims the touched view while it is pressed. The touch is not consumed, so the view's click still fires. target is
 * the screen that set the listener; kind tells the callers' uses apart.
 */
class PressAlphaListener(val target: Any, val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { view.alpha = 0.5f }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { view.alpha = 1f }
        }
        return false
    }
}
