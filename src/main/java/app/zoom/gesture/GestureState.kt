package app.zoom.gesture

import transform.ScaleTransform as ResultValue
import app.zoom.geometry.AbsolutePoint
import viewport.ViewportHelper as GestureGate
import zoomstate.ScaleLimits as ZoomBounds
import zoomstate.ScrollHandler as ZoomState

class GestureState(
    val config: ZoomBounds,
    val zoomState: ZoomState,
    val gate: GestureGate,
    val controller: ResultValue
) {
    val pivot = AbsolutePoint(Float.NaN, Float.NaN)
    val translation = AbsolutePoint(0.0f, 0.0f)
    val maxScale = 5.0f
    var lastVelocity = 0.0f
    var flinging = false
}
