package app.setup

import android.content.Context
import app.startup.StartupInitializer

/** Makes sure the start-up work that needs a context (Firebase) has run. */
object ContextSetup {
    @JvmStatic
    fun setup(context: Context) {
        StartupInitializer.init(context)
    }
}
