// Stands in for internals of the myTarget ad SDK (renamed by the shrinker), which can't be had here; nothing is sent.
package app.adsdk

object UrlResolver {
    @JvmStatic
    fun resolve(url: String, encode: Boolean): String? = null
}
