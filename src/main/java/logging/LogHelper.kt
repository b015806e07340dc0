package logging

import android.content.Context
import android.util.Log

/** Debug lines built from a screen's or manager's name and an event, written to logcat. */
object LogHelper {
    private const val DEFAULT_TAG = "Diary"

    /** Writes [name] followed by [event] under [tag]. */
    @JvmStatic
    fun logWithSuffix(name: String?, event: String, tag: String?) {
        Log.d(tagOf(tag), (name ?: "") + event)
    }

    @JvmStatic
    fun concatLog(name: String?, event: String, tag: String?) = logWithSuffix(name, event, tag)

    @JvmStatic
    fun logConcat(name: String?, event: String, tag: String?) = logWithSuffix(name, event, tag)

    /** Writes [message] followed by [value] under [tag] as a warning. */
    @JvmStatic
    fun logValue(value: Int, message: String, tag: String?) {
        Log.w(tagOf(tag), message + value)
    }

    @JvmStatic
    fun log(context: Context?, tag: String?, message: String?) {
        Log.d(tagOf(tag), message ?: "")
    }

    private fun tagOf(tag: String?): String = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag
}
