package app.log

import android.util.Log

/** Debug output of the ad and network helpers; the tag defaults to the SDK's own. */
object DebugLog {
    private const val TAG = "AdSdk"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(tag: String?, message: String) {
        Log.d(tag ?: TAG, message)
    }

    @JvmStatic
    fun debug(tag: String?, message: String) {
        Log.d(tag ?: TAG, message)
    }
}
