package gestures

import android.annotation.SuppressLint
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

/**
 * Gives a short haptic tick when the touched view is pressed and dims it until release. The touch is not consumed, so the view's click still fires. target is
 * the screen that set the listener; kind tells the callers' uses apart.
 */
class PressFeedbackListener(val target: Any, val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); view.alpha = 0.7f }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { view.alpha = 1f }
        }
        return false
    }
}
