package diary.journal.lock.mood.daily.activity.diary.paint.zoom

import android.content.Context
import android.graphics.Matrix
import android.view.ViewTreeObserver
import app.callback3.ActivityActionInvoker
import app.callback3.RewardActionInvoker
import text.StringDecoder.decode
import app.zoom.gesture.GestureHandler
import app.zoom.gesture.GestureState as ScrollController
import app.history.ZoomHistory
import transform.ScaleRequest
import transform.ScaleTransform
import viewport.ViewportHelper
import zoomstate.ScaleLimits
import zoomstate.ScrollHandler

class ZoomController(context: Context) {

    var scaleMode: Int = 0
    var layoutMode: Int = 0

    val layoutListener: GlobalLayoutListener = GlobalLayoutListener()
    val gestureHandler: ZoomHistory = ZoomHistory(this)
    val viewportHelper: ViewportHelper = ViewportHelper(this.layoutListener)
    val scrollHandler: ScrollHandler = ScrollHandler(this, RewardActionInvoker(this, 2))
    val scaleLimits: ScaleLimits = ScaleLimits(this, ActivityActionInvoker(this, 4))
    val transformState: ScaleTransform = ScaleTransform(
        this.scaleLimits,
        this.scrollHandler,
        this.viewportHelper,
        this.layoutListener
    )

    @JvmField val zoomState: ScaleTransform = this.transformState

    lateinit var zoomLayout: ZoomLayout

    var callback: (() -> Unit)? = null

    val gestureDetector: GestureHandler = GestureHandler(
        context,
        this.scrollHandler,
        this.viewportHelper,
        this.transformState
    )
    val scrollController: ScrollController = ScrollController(
        this.scaleLimits,
        this.scrollHandler,
        this.viewportHelper,
        this.transformState
    )
    fun applyScale(scale: Float) {
        val builder = ScaleRequest.Builder()

        builder.scale = scale
        builder.animate = false

        transformState.applyRequest(
            ScaleRequest(
                builder.scale,
                builder.animate,
                builder.scaleRelative,
                builder.pan,
                builder.panRelative,
                builder.overPan,
                builder.notifyListeners,
                builder.pivotX,
                builder.pivotY
            )
        )
    }

    fun setMinScale(minScale: Float, mode: Int) {
        val limits = this.scaleLimits
        if (minScale < 0.0f) {
            throw IllegalArgumentException(decode("AWEPIBJvC21Fc1pvL2wHIANlET5HIEcu", "gNZse23g"))
        }
        limits.minScale = minScale
        limits.minMode = mode

        if (transformState.currentScale() < limits.minLimit()) {
            applyScale(limits.minLimit())
        }
    }

    fun setMaxScale(maxScale: Float, mode: Int) {
        val limits = this.scaleLimits
        if (maxScale < 0.0f) {
            throw IllegalArgumentException(decode("AWkZIBJvC21Fc1pvL2wHIANlET5HIDA=", "4eAwWuIP"))
        }
        limits.maxScale = maxScale
        limits.maxMode = mode

        if (transformState.currentScale() > limits.maxLimit()) {
            applyScale(limits.maxLimit())
        }
    }

    inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val zoom = zoomLayout

            var width: Float = zoom.getWidth().toFloat()
            var height: Float = zoom.getHeight().toFloat()

            val scaleTransform = transformState

            if (width <= 0.0f || height <= 0.0f ||
                (width == scaleTransform.viewWidth && height == scaleTransform.viewHeight)
            ) {
                return
            }

            scaleTransform.viewWidth = width
            scaleTransform.viewHeight = height

            scaleTransform.setScale(scaleTransform.currentScale(), false)
        }
    }

    interface ZoomListener {
        fun onZoomStart(controller: ZoomController)
        fun onZoomChanged(controller: ZoomController, matrix: Matrix)
    }

    companion object {
        @JvmStatic
        fun computeFitScale(controller: ZoomController): Float {
            val mode = controller.scaleMode
            val transform = controller.transformState

            return when (mode) {
                0 -> kotlin.math.min(
                    transform.viewWidth / transform.viewport.width(),
                    transform.viewHeight / transform.viewport.height()
                )
                1 -> kotlin.math.max(
                    transform.viewWidth / transform.viewport.width(),
                    transform.viewHeight / transform.viewport.height()
                )
                else -> 1.0f
            }
        }
    }
}
