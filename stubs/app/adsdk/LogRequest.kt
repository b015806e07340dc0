// Stands in for the myTarget ad SDK's request to its servers (renamed by the shrinker; its log, metrics and tracking
// posts all go through it), which can't be had here; nothing is sent.
package app.adsdk

import android.content.Context

class LogRequest {
    fun send(context: Context, url: String, body: String?, headers: Map<String, String>?) {
    }
}
