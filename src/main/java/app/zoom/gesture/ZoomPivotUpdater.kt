package app.zoom.gesture

import android.graphics.PointF
import transform.ScaleRequest.Builder as ZoomStateBuilder

class ZoomPivotUpdater(
    val scale: Float,
    val pivot: PointF
) : (ZoomStateBuilder) -> Unit {
    override fun invoke(p1: ZoomStateBuilder) {
        p1.scale = scale
        p1.scaleSet = true
        p1.pivotX = pivot.x
        p1.pivotY = pivot.y
        p1.pivotEnabled = true
        p1.snap = false
    }
}
