// Stands in for Google's data-transport runtime (TransportRuntime, renamed by the shrinker): the served one throws
// until it is initialized and its Uploader.upload takes a callback; nothing is uploaded here.
package app.transport.runtime

import com.google.android.datatransport.runtime.TransportContext

class TransportHost {
    @JvmField val uploader = Uploader()

    class Uploader {
        fun upload(destination: TransportContext, attempt: Int) {
        }
    }

    companion object {
        private val instance = TransportHost()

        @JvmStatic
        fun getInstance(): TransportHost = instance
    }
}
