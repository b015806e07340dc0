// Stands in for internals of the myTarget ad SDK (renamed by the shrinker), which can't be had here; no ad view
// is ever made.
package app.adsdk

class WebViewHolder {
    @JvmField var videoAdapter1: VideoAdapter? = null

    interface VideoAdapter {
        fun destroy()
    }

    companion object {
        @JvmStatic
        fun logError(th: Throwable) {
        }
    }
}
