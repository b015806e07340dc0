package billing

/**
 * The app's Google Play product ids, as the Application registers them at start: subscriptions
 * and one-time (in-app) products. Billing asks Google Play about these.
 */
class SubscriptionManager private constructor() {

    /** Registers a subscription id once. */
    fun addProductId(productId: String) {
        synchronized(subsIds) {
            if (productId !in subsIds) subsIds.add(productId)
        }
    }

    companion object {
        @JvmStatic
        val instance: SubscriptionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SubscriptionManager() }

        /** The one-time products' ids. */
        @JvmStatic
        val inAppIds: MutableList<String> = ArrayList()

        /** The subscriptions' ids. */
        @JvmStatic
        val subsIds: MutableList<String> = ArrayList()
    }
}
