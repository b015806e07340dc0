package app.startup

import android.content.Context

import com.google.firebase.FirebaseApp

/** Start-up work that needs Firebase: makes sure the default FirebaseApp exists. */
object StartupInitializer {
    @Volatile
    private var started = false

    /** Marks the process start (Application.onCreate); init() does the work once a context is known. */
    @JvmStatic
    fun start() {
        started = true
    }

    @JvmStatic
    fun init(context: Context) {
        started = true
        try {
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context.applicationContext)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
