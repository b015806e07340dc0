package service

import android.content.Context
import app.tracking.AppContextHolder

/**
 * Called by a tab when its view is created; makes sure the application context that the
 * background jobs read is set.
 */
object ServiceStarter {

    @JvmStatic
    fun start(context: Context) {
        AppContextHolder.appContext = context.applicationContext ?: context
    }
}
