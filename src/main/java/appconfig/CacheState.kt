package appconfig

/** The feedback service's configuration as last received; none has arrived until one is set. */
object CacheState {

    class Config(@JvmField val key: String)

    @JvmField
    var config: Config? = null
}
