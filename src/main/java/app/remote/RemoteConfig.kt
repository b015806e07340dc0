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
}
