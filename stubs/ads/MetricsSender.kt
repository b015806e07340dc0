// Stands in for internals of the myTarget ad SDK (renamed by the shrinker), which can't be had here; nothing is sent.
package ads

import android.content.Context

class MetricsSender {
    fun send(context: Context, url: String, body: String?, headers: Map<String, String>?) {
    }
}
