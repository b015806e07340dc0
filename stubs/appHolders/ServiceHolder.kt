// Stands in for internals of a networking library that the shrinker merged into the app (renamed); no request
// is queued here.
package appHolders

import network.Request

class ServiceHolder(@JvmField val handler: Handler) {
    class Handler(@JvmField val outer: Owner)

    class Owner {
        @JvmField val queue = Queue()
    }

    class Queue {
        fun enqueue(request: Request) {
        }
    }
}
