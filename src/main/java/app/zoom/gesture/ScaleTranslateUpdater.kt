package app.zoom.gesture

import transform.ScaleRequest.Builder as ZoomStateBuilder

class ScaleTranslateUpdater(
    val scale: Float,
    val state: GestureState,
    val translateX: Float,
    val translateY: Float
) : (ZoomStateBuilder) -> Unit {
    override fun invoke(p1: ZoomStateBuilder) {
        p1.scale = scale
        p1.scaleSet = true
        val translation = state.translation
        p1.scaledTranslation = null
        p1.translation = translation
        p1.translateEnabled = true
        p1.pivotEnabled = true
        p1.pivotX = translateX
        p1.pivotY = translateY
    }
}
