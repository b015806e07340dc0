package app.analytics

/**
 * A provider that always hands out the one instance it was made with (a screen, the application
 * context, a connector), for the factories and bindings that are given providers.
 */
class ActivityRef(instance: Any?) : ActivityHolder(instance) {
    @JvmField
    val value: Any? = instance

    @JvmField
    val context: Any? = instance

    fun get(): Any? = value
}
