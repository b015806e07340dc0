package transform

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController
import viewport.ViewportHelper
import zoomstate.ScaleLimits
import zoomstate.ScrollHandler

/**
 * The zoom engine's transform: a matrix from the content ([viewport], its size at scale 1) into the
 * view ([viewWidth] x [viewHeight]). Requests change it within the scale and pan limits, and the
 * controller's callback hears each change.
 */
class ScaleTransform(
    val limits: ScaleLimits,
    val scroll: ScrollHandler,
    val gate: ViewportHelper,
    val callback: ZoomController.GlobalLayoutListener
) {
    val matrix = Matrix()
    var viewWidth = 0.0f
    var viewHeight = 0.0f
    val viewport = RectF()

    private val handler = Handler(Looper.getMainLooper())
    private val values = FloatArray(9)

    fun currentScale(): Float {
        matrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    fun panX(): Float {
        matrix.getValues(values)
        return values[Matrix.MTRANS_X]
    }

    fun panY(): Float {
        matrix.getValues(values)
        return values[Matrix.MTRANS_Y]
    }

    fun contentWidth(): Float = viewport.width() * currentScale()

    fun contentHeight(): Float = viewport.height() * currentScale()

    /** Refits after a size change, then shows [scale]. */
    fun setScale(scale: Float, animate: Boolean) {
        if (viewport.width() > 0.0f && viewport.height() > 0.0f && viewWidth > 0.0f && viewHeight > 0.0f) {
            limits.baseScale = ZoomController.computeFitScale(limits.controller)
        }
        applyRequest(ScaleRequest(scale, animate, false, null, false, false, true, null, null))
    }

    fun dispatch(update: ScaleRequest.Builder.() -> Unit) {
        applyRequest(ScaleRequest.Builder().apply(update).build())
    }

    fun applyRequest(request: ScaleRequest) {
        val current = currentScale()
        if (!request.scale.isNaN() && current > 0.0f) {
            var target = if (request.scaleRelative) current * request.scale else request.scale
            target = if (request.overZoom) {
                target.coerceIn(limits.minLimit() * 0.9f, maxOf(limits.minLimit(), limits.maxLimit()) * 1.1f)
            } else {
                limits.clamp(target)
            }
            val factor = target / current
            matrix.postScale(factor, factor, request.pivotX ?: viewWidth / 2.0f, request.pivotY ?: viewHeight / 2.0f)
        }
        val scale = currentScale()
        var x = panX()
        var y = panY()
        val pan = request.pan
        if (pan != null) {
            if (request.panRelative) {
                x += pan.x * scale
                y += pan.y * scale
            } else {
                x = pan.x * scale
                y = pan.y * scale
            }
        }
        val scaledPan = request.scaledPan
        if (scaledPan != null) {
            if (request.panRelative) {
                x += scaledPan.x
                y += scaledPan.y
            } else {
                x = scaledPan.x
                y = scaledPan.y
            }
        }
        val (lowX, highX) = scroll.range(true)
        val (lowY, highY) = scroll.range(false)
        val overX = if (request.overPan && scroll.wrapX) scroll.maxOffsetX() else 0.0f
        val overY = if (request.overPan && scroll.wrapY) scroll.maxOffsetY() else 0.0f
        x = x.coerceIn(lowX - overX, highX + overX)
        y = y.coerceIn(lowY - overY, highY + overY)
        matrix.getValues(values)
        values[Matrix.MTRANS_X] = x
        values[Matrix.MTRANS_Y] = y
        matrix.setValues(values)
        if (request.notifyListeners) {
            limits.controller.callback?.invoke()
        }
    }

    fun post(action: Runnable) {
        handler.post(action)
    }

    /** Runs [action] at about the next frame. */
    fun postOnAnimation(action: Runnable) {
        handler.postDelayed(action, 16L)
    }
}
