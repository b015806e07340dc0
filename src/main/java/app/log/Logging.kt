package app.log

import android.util.Log

/** A logger bound to one tag; priority is an android.util.Log level (3 debug, 6 error). */
class TagLogger(val tag: String) {
    fun log(priority: Int, error: Throwable?, message: String) {
        Log.println(priority, tag, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
    }
}

fun logging(tag: String): TagLogger = TagLogger(tag)
