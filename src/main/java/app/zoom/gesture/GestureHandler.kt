package app.zoom.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.OverScroller
import transform.ScaleTransform
import app.zoom.geometry.ScaledPoint
import kotlin.math.abs
import kotlin.math.pow
import viewport.ViewportHelper as GestureGate
import zoomstate.ScrollHandler

class GestureHandler(
    context: Context,
    val zoomState: ScrollHandler,
    val gate: GestureGate,
    val controller: ScaleTransform
) : GestureDetector.OnGestureListener {
    val detector = GestureDetector(context, this).apply {
        setOnDoubleTapListener( null );
    }
    val scroller = OverScroller(context)
    val xAxis = ScrollHandler.ScrollBounds()
    val yAxis = ScrollHandler.ScrollBounds()

    var strictBounds = false
    var flingEnabled = true
    var scrollEnabled = true
    var singlePointerScroll = true
    var dualPointerScroll = true
    var triplePointerScroll = true

    override fun onDown(p0: MotionEvent) = true.also {
        // Fling cancelled by touch
        scroller.forceFinished(true)
    }

    override fun onShowPress(p0: MotionEvent) = Unit

    override fun onSingleTapUp( p0: MotionEvent) = false

    override fun onScroll(
        motion: MotionEvent?,
        trigger: MotionEvent,
        deltaX: Float,
        deltaY: Float
    ): Boolean = when {
        !scrollEnabled -> false
        trigger.pointerCount == 1 && !singlePointerScroll -> false
        trigger.pointerCount == 2 && !dualPointerScroll -> false
        trigger.pointerCount == 3 && !triplePointerScroll -> false
        !zoomState.scrollX && !zoomState.scrollY -> false
        else -> when {
            !gate.setState(1) -> false // Already doing something else
            else -> {
                // Drag translates the layout, so the motion follows the finger.
                val direction = ScaledPoint(-deltaX, -deltaY)
                val offset = zoomState.currentOffset()

                // Apply rubber band stretch effect if scroll position will go beyond bound
                if (offset.x < 0 && direction.x > 0 || offset.x > 0 && direction.x < 0) {
                    direction.x *= 0.6f * (1f - (abs(offset.x) / zoomState.maxOffsetX()).toDouble()
                        .pow(0.4).toFloat())
                }
                if (offset.y < 0 && direction.y > 0 || offset.y > 0 && direction.y < 0) {
                    direction.y *= 0.6f * (1f - (abs(offset.y) / zoomState.maxOffsetY()).toDouble()
                        .pow(0.4).toFloat())
                }

                if (!zoomState.scrollX) direction.x = 0f
                if (!zoomState.scrollY) direction.y = 0f

                if (direction.x != 0f || direction.y != 0f) {
                    controller.dispatch {
                        scaledTranslation = direction
                        translation = null
                        translateEnabled = true
                        pivotEnabled = true
                    }
                }
                true
            }
        }
    }

    override fun onLongPress(p0: MotionEvent) {
    }

    override fun onFling(
        p0: MotionEvent?,
        p1: MotionEvent,
        deltaX: Float,
        deltaY: Float
    ): Boolean {
        return when {
            !flingEnabled -> false
            !zoomState.scrollX && !zoomState.scrollY -> false
            else -> {
                val velocityX = (if( zoomState.scrollX ) deltaX else 0f).toInt()
                val velocityY = (if( zoomState.scrollY ) deltaY else 0f).toInt()

                // Calculate the scroll range on each axis
                zoomState.fillBounds(true, xAxis)
                zoomState.fillBounds(false, yAxis)

                val minX = xAxis.min
                val currentX = xAxis.current
                val maxX = xAxis.max
                val minY = yAxis.min
                val currentY = yAxis.current
                val maxY = yAxis.max

                when {
                    !strictBounds && ( xAxis.clamped || yAxis.clamped ) -> false // Currently scrolled beyond bounds
                    minX >= maxX && minY >= maxY && !zoomState.wrapX && !zoomState.wrapY -> false // Nothing to scroll
                    !gate.setState(4) -> false // Already doing something else
                    else -> {
                        // Disable long press while flinging
                        detector.setIsLongpressEnabled(false)

                        // Determine overscroll
                        val overScrollX = if( zoomState.wrapX ) zoomState.maxOffsetX() else 0f
                        val overScrollY = if( zoomState.wrapY ) zoomState.maxOffsetY() else 0f

                        // Start the fling
                        scroller.fling(
                            currentX,
                            currentY,
                            velocityX,
                            velocityY,
                            minX,
                            maxX,
                            minY,
                            maxY,
                            overScrollX.toInt(),
                            overScrollY.toInt()
                        )

                        // Start callbacks
                        controller.post( object : Runnable {
                            override fun run() {
                                when {
                                    scroller.isFinished -> {
                                        gate.setState(0)
                                        // Enable long tap again
                                        detector.setIsLongpressEnabled(true)
                                    }
                                    scroller.computeScrollOffset() -> {
                                        controller.dispatch {
                                            scaledTranslation = ScaledPoint(
                                                scroller.currX.toFloat(),
                                                scroller.currY.toFloat()
                                            )
                                            translation = null
                                            translateEnabled = false
                                            pivotEnabled = true
                                        }
                                        controller.postOnAnimation( this )
                                    }
                                }
                            }
                        })

                        true
                    }
                }
            }
        }
    }
}
