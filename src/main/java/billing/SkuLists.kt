package billing

/** The product ids to ask Google Play about, by product type. */
object SkuLists {
    @JvmStatic
    val inApp: List<String>
        get() = synchronized(SubscriptionManager.inAppIds) { ArrayList(SubscriptionManager.inAppIds) }

    @JvmStatic
    val subs: List<String>
        get() = synchronized(SubscriptionManager.subsIds) { ArrayList(SubscriptionManager.subsIds) }
}
