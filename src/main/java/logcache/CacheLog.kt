package logcache

import android.util.Log

/** Messages of the log cache itself. */
object CacheLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("LogCache", message)
    }
}
