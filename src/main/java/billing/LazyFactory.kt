package billing

import app.tracking.EventLogger
import com.android.billing.data.SkuDetail
import iap.BillingManager

/** Hears how the start-up query of the in-app products ended (BillingManager keeps the details). */
class LazyFactory : BillingManager.ProductsListener {
    override fun onProducts(details: List<SkuDetail>) {
        EventLogger.logIap("inapp products " + details.size)
    }

    override fun onError(message: String) {
        EventLogger.logIap("inapp products error $message")
    }
}
