package gestures

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks the touched view a little while it is pressed. The touch is not consumed, so the view's click still fires. target is
 * the screen that set the listener; kind tells the callers' uses apart.
 */
class PressScaleListener(val target: Any, val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).start() }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start() }
        }
        return false
    }
}
