// Stands in for internals of the myTarget ad SDK (renamed by the shrinker), which can't be had here; nothing is sent.
package app.adsdk

class SdkLaunchEvent(@JvmField val type: String, @JvmField val name: String) {
    @JvmField var message: String? = null
    @JvmField var slot = 0
    @JvmField var url: String? = null
    @JvmField var bannerId: String? = null
    @JvmField var data: String? = null

    companion object {
        @JvmField var appId: String? = null
        @JvmField var appVersion: String? = null
    }
}
