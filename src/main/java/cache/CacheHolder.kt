package cache

/** The backup data read in this process; cleared when a restore replaces it. */
object CacheHolder {
    @JvmField
    var cached: Any? = null
}
