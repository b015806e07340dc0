package app.zoom.gesture

import android.graphics.PointF
import transform.ScaleRequest.Builder as ZoomStateBuilder
import app.zoom.geometry.AbsolutePoint

class ZoomTargetUpdater(
    val scale: Float,
    val target: AbsolutePoint,
    val pivot: PointF
) : (ZoomStateBuilder) -> Unit {
    override fun invoke(p1: ZoomStateBuilder) {
        p1.scale = scale
        p1.scaleSet = true
        p1.setTarget(target, true)
        p1.pivotX = pivot.x
        p1.pivotY = pivot.y
    }
}
