package feedback

import android.content.Context
import app.tracking.EventLogger

/** Reports a conversion event (such as a completed purchase) to analytics. */
object FeedbackHelper {
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        EventLogger.logEvent(context, event, null)
    }
}
