package data

import android.content.Context
import logging.Logger

/**
 * Notes a user action of the tab screen in the debug log.
 */
object ActionTracker {

    @JvmStatic
    fun track(context: Context, action: String) {
        Logger.log(context.javaClass.simpleName, action)
    }
}
