package iap

import android.content.Context
import com.android.billingclient.api.BillingClient

/**
 * Asks the connected billing client whether Google Play supports [feature] (e.g. subscriptions)
 * on this device; [listener] hears it when it is a [FeatureListener].
 */
class SupportCheckTask(
    private val manager: BillingManager,
    private val feature: String,
    private val listener: Any?,
    private val context: Context
) : Runnable {

    /** Told whether a billing feature is supported. */
    interface FeatureListener {
        fun onFeatureChecked(feature: String, supported: Boolean)
    }

    override fun run() {
        val client = manager.connectedClient
        val supported = client != null &&
            client.isFeatureSupported(feature).responseCode == BillingClient.BillingResponseCode.OK
        BillingManager.log(context, "checkSupportFeature:$feature supported:$supported")
        (listener as? FeatureListener)?.onFeatureChecked(feature, supported)
    }
}
