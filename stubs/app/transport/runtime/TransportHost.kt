// Stands in for internals of Google's data-transport runtime (renamed by the shrinker), which the served libraries
// keep private; nothing is uploaded here.
package app.transport.runtime

class TransportHost {
    @JvmField val uploader = Uploader()

    class Uploader {
        fun upload(destination: TransportClient.Destination, attempt: Int) {
        }
    }

    companion object {
        private val instance = TransportHost()

        @JvmStatic
        fun getInstance(): TransportHost = instance
    }
}
