package app.zoom.geometry

import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController

interface ZoomScaleStep {
    fun getScaleStep(zoomController: ZoomController, isZoomIn: Boolean): Float

    companion object ScaleStepDefault : ZoomScaleStep {
        override fun getScaleStep(zoomController: ZoomController, isZoomIn: Boolean): Float {
            val value = zoomController.transformState
            return (if (isZoomIn) value.viewWidth else value.viewHeight) * 0.1f
        }
    }
}
