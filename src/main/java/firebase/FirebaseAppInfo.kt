package firebase

import android.content.Context

import com.google.firebase.FirebaseApp

/** The default FirebaseApp of the process. */
object FirebaseAppInfo {
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    /** Throws IllegalStateException when the default FirebaseApp does not exist yet. */
    @JvmStatic
    fun ensureInitialized() {
        FirebaseApp.getInstance()
    }
}
