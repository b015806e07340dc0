package app.helper

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

object TrackingHelper {
    /** Logs an analytics event without parameters. */
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(event, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
