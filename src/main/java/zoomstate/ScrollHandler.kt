package zoomstate

import app.zoom.geometry.ScaledPoint
import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController
import functional.Producer
import transform.ScaleTransform

/**
 * The zoom engine's panning bounds. The content may move only as far as it covers the view (a
 * smaller content stays centred); with [wrapX]/[wrapY] it may be dragged a little past that.
 */
class ScrollHandler(val controller: ZoomController, val provider: Producer) {
    var scrollX = true
    var scrollY = true
    var wrapX = true
    var wrapY = true

    /** One axis of the pan: its allowed range and where it is (view pixels). */
    class ScrollBounds {
        var min = 0
        var current = 0
        var max = 0

        val clamped: Boolean
            get() = current < min || current > max
    }

    private val transform: ScaleTransform
        get() = provider.invoke() as ScaleTransform

    /** How far past the bounds the content may be dragged. */
    fun maxOffsetX(): Float = transform.viewWidth * 0.1f

    fun maxOffsetY(): Float = transform.viewHeight * 0.1f

    /** The allowed pan range of one axis: from the far edge to 0, or the centred place. */
    fun range(horizontal: Boolean): Pair<Float, Float> {
        val t = transform
        val content = if (horizontal) t.contentWidth() else t.contentHeight()
        val view = if (horizontal) t.viewWidth else t.viewHeight
        return if (content <= view) {
            val centre = (view - content) / 2.0f
            Pair(centre, centre)
        } else {
            Pair(view - content, 0.0f)
        }
    }

    fun fillBounds(horizontal: Boolean, out: ScrollBounds) {
        val (low, high) = range(horizontal)
        out.min = low.toInt()
        out.max = high.toInt()
        out.current = (if (horizontal) transform.panX() else transform.panY()).toInt()
    }

    /** How far the content stands past its bounds on each axis (0 when inside). */
    fun currentOffset(): ScaledPoint {
        val t = transform
        val (lowX, highX) = range(true)
        val (lowY, highY) = range(false)
        val x = t.panX()
        val y = t.panY()
        return ScaledPoint(x - x.coerceIn(lowX, highX), y - y.coerceIn(lowY, highY))
    }
}
