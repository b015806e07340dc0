package analytics

import android.content.Context
import app.tracking.AppContextHolder

/**
 * Called by a tab when its view is created; makes sure the application context that the
 * background jobs read is set.
 */
object TrackingHelper {

    @JvmStatic
    fun init(context: Context) {
        AppContextHolder.appContext = context.applicationContext ?: context
    }
}
