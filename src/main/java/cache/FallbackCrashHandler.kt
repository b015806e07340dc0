package cache

import android.util.Log

/** Writes an uncaught exception to the log before the previous handler ends the process. */
class FallbackCrashHandler(private val original: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Log.e("FallbackCrashHandler", "Uncaught exception in " + thread.name, throwable)
        } catch (e: Throwable) {
            // logging must never hide the crash
        }
        original?.uncaughtException(thread, throwable)
    }
}
