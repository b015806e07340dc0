package logging

import android.util.Log

/**
 * Debug logging to logcat under the caller's tag.
 */
object Logger {

    private const val DEFAULT_TAG = "Diary"

    /** The logger itself, for callers that hold a logger instance. */
    @JvmField
    val instance: Logger = this

    @JvmStatic
    fun getInstance(): Logger = this

    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.d(tag ?: DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun log(message: String?) {
        Log.d(DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        Log.d(tag ?: DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun warn(message: String?, error: Throwable?) {
        Log.w(DEFAULT_TAG, message ?: "", error)
    }

    @JvmStatic
    fun error(tag: String?, message: String?, error: Throwable?) {
        Log.e(tag ?: DEFAULT_TAG, message ?: "", error)
    }

    @JvmStatic
    fun logException(error: Throwable) {
        Log.e(DEFAULT_TAG, error.message ?: error.javaClass.name, error)
    }
}
