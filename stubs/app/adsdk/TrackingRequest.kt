// Stands in for internals of the myTarget ad SDK (renamed by the shrinker), which can't be had here; nothing is sent.
package app.adsdk

import android.content.Context

class TrackingRequest {
    fun send(context: Context, url: String, body: String?, headers: Map<String, String>?) {
    }
}
