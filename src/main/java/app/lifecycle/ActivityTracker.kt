package app.lifecycle

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/** Remembers the screen that was built last and the application context. */
object ActivityTracker {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    var appContext: Context? = null
        private set

    /** A screen has built its content. */
    @JvmStatic
    fun track(activity: Activity) {
        current = WeakReference(activity)
        init(activity)
    }

    @JvmStatic
    fun register(activity: Activity) = track(activity)

    @JvmStatic
    fun logScreen(activity: Activity) = track(activity)

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** The screen built last, while it is alive. */
    @JvmStatic
    fun current(): Activity? = current?.get()?.takeUnless { it.isFinishing }
}
