package app.startup

import android.content.Context
import app.lifecycle.ActivityTracker

/** A screen part that starts without an activity reference makes the app context known. */
object StartupInit {
    @JvmStatic
    fun initialize(context: Context) {
        ActivityTracker.init(context)
    }
}
