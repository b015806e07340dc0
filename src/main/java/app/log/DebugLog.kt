package app.log

import android.content.Context
import android.util.Log

/** Debug output of the ad and network helpers; the tag defaults to the SDK's own. */
object DebugLog {
    private const val TAG = "AdSdk"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(tag: CharSequence?, message: String) {
        Log.d(tag?.toString() ?: TAG, message)
    }

    /** A screen's debug line under its log tag. */
    @JvmStatic
    fun log(context: Context?, tag: String?, message: String) {
        Log.d(tag ?: TAG, message)
    }

    @JvmStatic
    fun debug(tag: String?, message: String) {
        Log.d(tag ?: TAG, message)
    }

    @JvmStatic
    fun info(tag: String?, message: String) {
        Log.i(tag ?: TAG, message)
    }
}
