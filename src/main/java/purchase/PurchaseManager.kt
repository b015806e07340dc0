package purchase

import android.app.Activity
import iap.BillingManager
import pro.ProStatus

/** The screens' way to Play Billing: whether the user is premium, and buying a product. */
class PurchaseManager private constructor() {

    /** Drops what an earlier, unfinished purchase flow left, before a new one starts. */
    fun prepare() {
        BillingManager.getInstance().clearPurchaseListener()
    }

    companion object {
        @JvmStatic
        val instance: PurchaseManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PurchaseManager() }

        /** Whether Google Play reports that the user owns one of the app's products. */
        @JvmStatic
        fun isPremium(): Boolean = ProStatus.hasAnyPurchase()

        /** Starts Google Play's purchase of [sku]; [listener] hears how it ends. */
        @JvmStatic
        fun launch(activity: Activity, sku: String, listener: PurchaseListener) {
            BillingManager.getInstance().launchPurchase(activity, sku, listener)
        }
    }
}
