package zoomstate

import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController
import functional.Producer

/**
 * The zoom engine's scale limits. A limit of mode 0 is relative to [baseScale] (the scale at which
 * the content fits the view), of mode 1 an absolute scale.
 */
class ScaleLimits(val controller: ZoomController, val provider: Producer) {
    var minScale = 0.8f
    var minMode = 0
    var maxScale = 2.5f
    var maxMode = 0

    /** The scale at which the content fits the view. */
    var baseScale = 1.0f

    fun minLimit(): Float = if (minMode == 0) minScale * baseScale else minScale

    fun maxLimit(): Float = if (maxMode == 0) maxScale * baseScale else maxScale

    val min: Float
        get() = minLimit()

    val max: Float
        get() = maxLimit()

    /** [scale] held inside the limits. */
    fun clamp(scale: Float): Float {
        val low = minLimit()
        val high = maxOf(low, maxLimit())
        return scale.coerceIn(low, high)
    }
}
