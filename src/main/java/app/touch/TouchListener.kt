package app.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.diary.media.MediaFrameView
import kotlin.math.hypot

/**
 * Touches on a picture block ([kind] 6): a tap asks to select it, two fingers resize it from the
 * width it had when the second finger came down.
 */
class TouchListener(private val scaleLayout: MediaFrameView, private val kind: Int) : View.OnTouchListener {
    private var pinching = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pinching = false
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                pinching = true
                scaleLayout.startDistance = distance(event)
                scaleLayout.widthStart = scaleLayout.width
            }
            MotionEvent.ACTION_MOVE -> if (pinching && event.pointerCount >= 2) {
                scaleLayout.resizeByDelta((distance(event) - scaleLayout.startDistance).toInt())
            }
            MotionEvent.ACTION_UP -> {
                if (!pinching) scaleLayout.mScaleLayoutListener?.onScaleRequested(scaleLayout)
                pinching = false
            }
        }
        return true
    }

    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
