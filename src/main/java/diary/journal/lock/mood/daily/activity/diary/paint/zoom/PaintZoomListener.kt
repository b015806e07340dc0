package diary.journal.lock.mood.daily.activity.diary.paint.zoom

import app.analytics.AnalyticsTracker
import android.graphics.Matrix
import android.view.View
import text.StringDecoder.decode
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity
import app.callback2.CallbackDispatcher
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min

class PaintZoomListener(val zoomLayout: ZoomLayout) : ZoomController.ZoomListener {

    override fun onZoomStart(controller: ZoomController) {
        // Nothing to do when zooming starts.
    }

    override fun onZoomChanged(controller: ZoomController, matrix: Matrix) {
        zoomLayout.prepare()

        val listener = zoomLayout.listener
        if (listener != null) {
            val hostActivity = (listener as CallbackDispatcher).target as PaintActivity

            val transform = controller.transformState
            val scale = controller.scaleLimits

            // scale computed against base scale
            val ratio = transform.currentScale() / scale.baseScale
            val percentRounded = BigDecimal(ratio.toDouble())
                .setScale(3, RoundingMode.HALF_UP)
                .toFloat()

            val percent = min(1000, max(50, (percentRounded * 100.0f).toInt()))

            if (hostActivity.zoomPercent != percent) {
                hostActivity.zoomPercent = percent

                hostActivity.binding.zoomValueText
                    .setText(hostActivity.zoomPercent.toString() + decode("JQ==", "BbrIOj4s"))

                if (hostActivity.zoomPercent == 100) {
                    AnalyticsTracker.getInstance().onFullZoom(hostActivity)
                }
            }

            hostActivity.binding.zoomHint.visibility = View.GONE
            hostActivity.binding.zoomHelp.visibility = View.GONE
            hostActivity.binding.zoomPanel.visibility = View.VISIBLE
        }
    }
}
