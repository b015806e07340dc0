// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package service

import control.Request
import output.OutputSink

class ServiceHolder(@JvmField val listener: Listener) {
    class Listener(@JvmField val outer: Owner)

    class Owner(@JvmField val listeners: EventSet, @JvmField val collector: Collector)

    class EventSet {
        fun sendEvent(eventFlag: Int, event: Any?) {
        }
    }

    open class Collector {
        open fun onRequest(request: Request) {
        }

        open fun onOutputConfigured(config: OutputSink.Config) {
        }
    }
}
