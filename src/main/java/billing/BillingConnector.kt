package billing

import iap.BillingManager

/** Opens the connection to Google Play's billing service. */
object BillingConnector {
    @JvmStatic
    fun connect() {
        BillingManager.getInstance().connect()
    }
}
