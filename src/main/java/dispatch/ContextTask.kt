package dispatch

import android.content.Context

/**
 * Start-up work off the main thread: reads the preferences files the first screens need, so the
 * main thread finds them loaded. Mode 0 the app's own file, mode 1 also language and lock state.
 */
class ContextTask(private val context: Context, private val mode: Int) : Runnable {
    override fun run() {
        try {
            context.getSharedPreferences("App", Context.MODE_PRIVATE).all
            if (mode == 1) {
                context.getSharedPreferences("language_sp", Context.MODE_PRIVATE).all
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
