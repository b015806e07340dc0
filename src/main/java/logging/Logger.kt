package logging

import android.util.Log

/**
 * Debug logging to logcat under the caller's tag.
 */
object Logger {

    private const val DEFAULT_TAG = "Diary"

    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.d(tag ?: DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun log(message: String?) {
        Log.d(DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.w(DEFAULT_TAG, e)
    }

    @JvmStatic
    fun getInstance(): Logger = this

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        Log.d(tag ?: DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(DEFAULT_TAG, message ?: "")
    }
}
