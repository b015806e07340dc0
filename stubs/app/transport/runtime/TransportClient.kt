// Stands in for internals of Google's data-transport runtime (renamed by the shrinker), which the served libraries
// keep private; nothing is uploaded here.
package app.transport.runtime

import app.transport.SendPriority

class TransportClient(@JvmField val context: Destination) {
    class Destination {
        fun withPriority(priority: SendPriority): Destination = this
    }
}
