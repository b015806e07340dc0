package diary.journal.lock.mood.daily.activity.diary.paint.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Holds the paint canvas and zooms it with two fingers (pinch to scale, drag to move), between
 * [minScale] and [maxScale]. One finger goes through to the canvas, so painting is not disturbed.
 * The [listener] hears the scale after each change.
 */
class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface ZoomListener {
        fun onZoomChanged(scale: Float) {}
    }

    var listener: ZoomListener? = null
    var minScale = 0.5f
    var maxScale = 10.0f
    var scale = 1.0f
        private set
    private var panX = 0.0f
    private var panY = 0.0f
    private var lastFocusX = 0.0f
    private var lastFocusY = 0.0f
    private var zooming = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            lastFocusX = detector.focusX
            lastFocusY = detector.focusY
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(minScale, maxScale)
            val factor = newScale / scale
            // Keep the point under the fingers in place, then follow the fingers' movement.
            panX = detector.focusX - (detector.focusX - panX) * factor + (detector.focusX - lastFocusX)
            panY = detector.focusY - (detector.focusY - panY) * factor + (detector.focusY - lastFocusY)
            lastFocusX = detector.focusX
            lastFocusY = detector.focusY
            scale = newScale
            prepare()
            listener?.onZoomChanged(scale)
            return true
        }
    })

    /** Applies the current scale and position to the content. */
    fun prepare() {
        val child = if (childCount > 0) getChildAt(0) else return
        child.pivotX = 0.0f
        child.pivotY = 0.0f
        child.scaleX = scale
        child.scaleY = scale
        child.translationX = panX
        child.translationY = panY
    }

    /** Back to scale 1 at the original place. */
    fun reset() {
        scale = 1.0f
        panX = 0.0f
        panY = 0.0f
        prepare()
        listener?.onZoomChanged(scale)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.pointerCount >= 2) {
            zooming = true
            return true
        }
        return zooming && ev.actionMasked != MotionEvent.ACTION_DOWN
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> zooming = false
        }
        return true
    }
}
