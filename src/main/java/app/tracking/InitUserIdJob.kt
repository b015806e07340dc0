/*
 * Sets lazyDeviceId's value as the user id in Firebase Crashlytics and Firebase Analytics, and
 * prints any Exception's stack trace instead of passing it on.
 */
package app.tracking

import app.tracking.DeviceId.lazyDeviceId
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

object InitUserIdJob {
    suspend operator fun invoke() {
        try {
            FirebaseCrashlytics.getInstance().setUserId(lazyDeviceId.value)
            FirebaseAnalytics.getInstance(AppContextHolder.appContext).setUserId(lazyDeviceId.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
