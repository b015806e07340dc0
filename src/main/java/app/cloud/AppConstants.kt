package app.cloud

import app.remote.RemoteConfig

/**
 * Fixed values of the app (config versions, ad timings) and the timings that Remote Config may
 * override; without a Remote Config value each answers its default.
 */
object AppConstants {
    /** Version of the app's bundled configuration. */
    @JvmField
    var version = 1

    /** Version of the bundled backgrounds list. */
    @JvmField
    var appVersion = 1

    /** 0: normal mode; other values are for tests. */
    @JvmField
    var mode = 0

    /** Configuration mode of the first-run screens. */
    @JvmField
    var value = 0

    /** Default retry count of an ad load. */
    const val DEFAULT_VALUE = 1

    /** A loaded interstitial ad is dropped after an hour. */
    @JvmField
    var expireTime = 60 * 60 * 1000L

    /** Least time between two interstitial ads. */
    @JvmField
    var minShowInterval = 60 * 1000L

    @JvmStatic
    fun getMinAdInterval(): Long = readLong("min_ad_interval", minShowInterval)

    @JvmStatic
    fun getTimedAdInterval(): Long = readLong("timed_ad_expire", expireTime)

    @JvmStatic
    fun getInterstitialInterval(): Long = readLong("interstitial_interval", minShowInterval)

    /** Whether the retention screen shows its prompt line. */
    @JvmStatic
    fun isPromptEnabled(): Boolean = RemoteConfig.getString("retention_prompt", "0") == "1"

    private fun readLong(key: String, defaultValue: Long): Long =
        RemoteConfig.getString(key, defaultValue.toString()).toLongOrNull() ?: defaultValue
}
