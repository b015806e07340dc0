package startup

import android.content.Context
import app.tracking.AppContextHolder

/**
 * Called by a tab when its view is created; makes sure the application context that the
 * background jobs read is set.
 */
object AppContext {

    @JvmStatic
    fun attach(context: Context) {
        AppContextHolder.appContext = context.applicationContext ?: context
    }
}
