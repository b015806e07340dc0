package app.handlers

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper

import java.lang.ref.WeakReference

/** The main-thread handler and the screen that posted work (consent form, dialogs) runs against. */
object AppHandlers {
    /** Told whether the user agreed (consent flow). */
    interface ResultCallback {
        fun onResult(granted: Boolean)
    }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val mainHandler = handler

    private var host: WeakReference<Activity>? = null

    /** A dialog shown over the tab screen that ends when consent is settled. */
    class DialogHost(@JvmField val dialog: Dialog)

    @JvmField
    var tabHolder: DialogHost? = null

    /** Suffix of the preferences file the consent SDK keeps its answers in. */
    @JvmField
    var preferencesSuffix = "consent"

    /** Runs [task] on the main thread unless [activity] is already closing. */
    @JvmStatic
    fun execute(activity: Activity?, task: Runnable) {
        handler.post {
            if (activity == null || !activity.isFinishing) task.run()
        }
    }

    /** The launcher screen starts the app: it becomes the host. */
    @JvmStatic
    fun init(activity: Activity) {
        host = WeakReference(activity)
    }

    /** A later screen (e.g. a guide step) becomes the host. */
    @JvmStatic
    fun register(activity: Activity) {
        host = WeakReference(activity)
    }
}
