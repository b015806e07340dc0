package tracking

import android.content.Context
import app.tracking.EventLogger

/** Reports that a screen was shown, as an analytics event named after the screen. */
object ScreenTracker {
    @JvmStatic
    fun track(context: Context?, screen: String?) {
        EventLogger.log(context, screen)
    }
}
