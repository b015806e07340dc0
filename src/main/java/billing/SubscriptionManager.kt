package billing

/** The store product ids the app sells: subscriptions and one-time (in-app) products. */
class SubscriptionManager private constructor() {
    private val productIds = ArrayList<String>()

    fun addProductId(productId: String) {
        synchronized(productIds) {
            if (!productIds.contains(productId)) productIds.add(productId)
        }
    }

    companion object {
        @JvmField
        val instance = SubscriptionManager()

        /** One-time products (e.g. the lifetime membership). */
        @JvmField
        val inAppIds = ArrayList<String>()
    }
}
