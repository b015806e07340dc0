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
    fun debug(tag: String?, message: String?) {
        Log.d(tag ?: DEFAULT_TAG, message ?: "")
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(DEFAULT_TAG, message ?: "")
    }
}
