package utils

import android.content.Context
import app.tracking.EventLogger

/** Reports that a page was shown, as an analytics event named after the page. */
object PageTracker {
    @JvmStatic
    fun logPage(context: Context?, page: String?) {
        EventLogger.log(context, page)
    }
}
