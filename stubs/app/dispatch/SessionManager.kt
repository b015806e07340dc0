// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.dispatch

import android.os.Looper
import app.format.MediaFormat

class SessionManager {
    @JvmField var prepareCount = 0
    @JvmField var playbackLooper: Looper? = null
    @JvmField val pending: MutableList<Pending> = ArrayList()

    fun acquireSession(looper: Looper, value: Any?, format: MediaFormat, playWhenReady: Boolean): Listener? = null

    interface Listener {
        fun onListenerAttached(value: Any?)
    }

    class Pending(@JvmField val owner: SessionManager, @JvmField val value: Any?) {
        @JvmField var listener: Listener? = null
        @JvmField var done = false
    }
}
