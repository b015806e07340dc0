package app.zoom.geometry

import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController

interface ZoomHeightStep {
    fun getHeightStep(zoomController: ZoomController): Float

    companion object HeightStepDefault : ZoomHeightStep {
        override fun getHeightStep(zoomController: ZoomController): Float {
            val limits = zoomController.scaleLimits
            return (limits.max - limits.min) * 0.1f
        }
    }
}
