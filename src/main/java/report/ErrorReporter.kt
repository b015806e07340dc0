package report

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Crash reports through Firebase Crashlytics. */
class ErrorReporter private constructor() {

    /** Turns crash collection on once the app has started. */
    fun init() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
