// Stands in for an internal of the InMobi SDK (renamed by the shrinker) that writes its cache entries; the SDK
// can't be had here, so nothing is written.
package app.cache

object CacheWriter {
    @JvmStatic
    fun writeCacheEntry(key: String, value: String, folder: String) {
    }
}
