package app.tracking

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's usage events to Firebase Analytics: an event name with an optional text value.
 */
object EventLogger {

    private const val TAG = "EventLogger"
    private const val PARAM_VALUE = "label"

    /** The analytics switch the application sets up at start; while it is off, no event is sent. */
    class RemoteConfigBuilder {
        @JvmField
        var enabled: Boolean = true
    }

    @JvmStatic
    var remoteConfig: RemoteConfigBuilder? = null

    @JvmStatic
    fun log(context: Context?, event: String?) = logEvent(context, event, null)

    @JvmStatic
    fun log(context: Context?, event: String?, value: String?) = logEvent(context, event, value)

    @JvmStatic
    fun logEvent(context: Context?, event: String?, value: String?) {
        if (context == null || event.isNullOrEmpty()) return
        if (remoteConfig?.enabled == false) return
        try {
            val bundle = Bundle()
            if (value != null) bundle.putString(PARAM_VALUE, value)
            FirebaseAnalytics.getInstance(context.applicationContext ?: context).logEvent(event, bundle)
            Log.i(TAG, "$event: $value")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** Logs a purchase-screen event; billing code has no context at hand, so the application's is used. */
    @JvmStatic
    fun logIap(value: String?) {
        val context = try {
            AppContextHolder.appContext
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        logEvent(context, "iap", value)
    }
}
