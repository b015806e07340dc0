package app.dispatch

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports caught failures: the stack trace to the log and the exception to Crashlytics. */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(error: Throwable) {
        error.printStackTrace()
        try {
            FirebaseCrashlytics.getInstance().recordException(error)
        } catch (ignored: Throwable) {
            // Crashlytics is not started (no Firebase app): the log above is all.
        }
    }

    @JvmStatic
    fun reportError(error: Throwable) = report(error)

    /** Logs message (the builder gets the error's message appended) and reports the error. */
    @JvmStatic
    fun report(error: Throwable, message: StringBuilder, tag: String?) {
        message.append(error.message)
        Log.e(tag ?: TAG, message.toString())
        report(error)
    }

    @JvmStatic
    fun logError(error: Throwable, message: StringBuilder, tag: String?) = report(error, message, tag)

    /** Ends the process with status; the returned error is thrown only if the exit returns. */
    @JvmStatic
    fun report(status: Int, message: String): RuntimeException {
        System.exit(status)
        return RuntimeException(message)
    }

    @JvmStatic
    fun createError(status: Int, message: String): RuntimeException = report(status, message)
}
