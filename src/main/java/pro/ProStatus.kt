package pro

import com.android.billing.data.PurchaseData
import com.android.billing.data.SkuData
import com.android.billing.data.SkuDetail

/**
 * What Google Play last told about the app's products: their details (prices, offers) and the
 * products the user owns. Both start empty and are filled only from Play Billing's answers.
 */
class ProStatus private constructor() {

    @Volatile
    var skuData = SkuData()
        private set

    @Volatile
    var purchaseData = PurchaseData()
        private set

    /** Keeps [details] by product id, over the details of earlier queries. */
    @Synchronized
    fun putSkuDetails(details: List<SkuDetail>) {
        val map = LinkedHashMap(skuData.skuDetailMap)
        for (detail in details) {
            map[detail.sku] = detail
        }
        skuData = SkuData(map)
    }

    private val ownedByType = HashMap<String, List<String>>()

    /** The products of one type ("inapp" or "subs") that Google Play reports as owned. */
    @Synchronized
    fun setOwned(productType: String, owned: List<String>) {
        ownedByType[productType] = ArrayList(owned)
        val list = ArrayList<String>()
        for (skus in ownedByType.values) {
            for (sku in skus) {
                if (sku !in list) list.add(sku)
            }
        }
        purchaseData = PurchaseData(list)
    }

    /** Google Play answered a purchase with "item already owned": the user owns [sku]. */
    @Synchronized
    fun markOwned(sku: String) {
        if (!purchaseData.isPurchased(sku)) {
            purchaseData = PurchaseData(purchaseData.purchaseList + sku)
        }
    }

    companion object {
        @JvmStatic
        val instance: ProStatus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProStatus() }

        @JvmStatic
        fun getSkuDetail(sku: String): SkuDetail? = instance.skuData.getSkuDetail(sku)

        @JvmStatic
        fun find(sku: String?): SkuDetail? = if (sku == null) null else getSkuDetail(sku)

        @JvmStatic
        fun findSkuDetail(sku: String?): SkuDetail? = find(sku)

        @JvmStatic
        fun isPurchased(sku: String): Boolean = instance.purchaseData.isPurchased(sku)

        @JvmStatic
        fun isPro(sku: String): Boolean = isPurchased(sku)

        @JvmStatic
        fun contains(sku: String): Boolean = isPurchased(sku)

        /** Whether the user owns any of the app's products. */
        @JvmStatic
        fun hasAnyPurchase(): Boolean = instance.purchaseData.purchaseList.isNotEmpty()
    }
}
