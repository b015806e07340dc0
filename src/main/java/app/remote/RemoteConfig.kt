package app.remote

/**
 * The app's reading side of Remote Config. This build has no Remote Config backend (its fetch
 * fails), so no value is ever activated and every key answers with the caller's default.
 */
object RemoteConfig {
    private val activated = HashMap<String, String>()

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        val value = synchronized(activated) { activated[key] }
        return if (value.isNullOrEmpty()) defaultValue else value
    }

    @JvmStatic
    fun getRemoteConfig(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun lookup(key: String, defaultValue: String): String = getString(key, defaultValue)

    /** Version of the sticker list on the server (0 while none was fetched). */
    @JvmStatic
    fun getRemoteVersion(): Long = getString("sticker_version", "0").toLongOrNull() ?: 0L
}
