package app.zoom.gesture

import transform.ScaleTransform
import app.zoom.geometry.AbsolutePoint
import viewport.ViewportHelper as GestureGate
import zoomstate.ScaleLimits as ZoomBounds
import zoomstate.ScrollHandler

class GestureState(
    val config: ZoomBounds,
    val zoomState: ScrollHandler,
    val gate: GestureGate,
    val controller: ScaleTransform
) {
    val pivot = AbsolutePoint(Float.NaN, Float.NaN)
    val translation = AbsolutePoint(0.0f, 0.0f)
    val maxScale = 5.0f
    var lastVelocity = 0.0f
    var flinging = false
}
