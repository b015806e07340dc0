package transform

import app.zoom.geometry.AbsolutePoint
import app.zoom.geometry.ScaledPoint

/**
 * One change of the zoom engine's transform: a scale (absolute, or relative to the current one)
 * around a pivot in view pixels, and a pan in content units ([pan]) or view pixels ([scaledPan]),
 * absolute or relative. Without [overPan]/[overZoom] the result is held inside the limits.
 */
class ScaleRequest(
    val scale: Float,
    val animate: Boolean,
    val scaleRelative: Boolean,
    val pan: AbsolutePoint?,
    val panRelative: Boolean,
    val overPan: Boolean,
    val notifyListeners: Boolean,
    val pivotX: Float?,
    val pivotY: Float?
) {
    var scaledPan: ScaledPoint? = null
    var overZoom = false

    class Builder {
        var scale = Float.NaN
        var animate = false
        var scaleRelative = false
        var pan: AbsolutePoint? = null
        var panRelative = false
        var overPan = false
        var notifyListeners = true
        var pivotX: Float? = null
        var pivotY: Float? = null
        var scaledPan: ScaledPoint? = null
        var overZoom = false
        var snap = true

        // The names the gesture detectors set the same values by.
        var scaleSet: Boolean
            get() = overZoom
            set(value) {
                overZoom = value
            }

        var scaledTranslation: ScaledPoint?
            get() = scaledPan
            set(value) {
                scaledPan = value
            }

        var translation: AbsolutePoint?
            get() = pan
            set(value) {
                pan = value
            }

        var translateEnabled: Boolean
            get() = panRelative
            set(value) {
                panRelative = value
            }

        var pivotEnabled: Boolean
            get() = overPan
            set(value) {
                overPan = value
            }

        /** Pans so that [target] (content units) is the new translation. */
        fun setTarget(target: AbsolutePoint, allowOverPan: Boolean) {
            pan = target
            scaledPan = null
            panRelative = false
            overPan = allowOverPan
        }

        fun build(): ScaleRequest =
            ScaleRequest(scale, animate, scaleRelative, pan, panRelative, overPan, notifyListeners, pivotX, pivotY).also {
                it.scaledPan = scaledPan
                it.overZoom = overZoom
            }
    }
}
