package app.zoom.gesture

import engine.ResultValue
import app.zoom.geometry.AbsolutePoint
import touch.GestureGate
import zoom.ZoomBounds
import zoom.ZoomState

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
