// Stands in for internals of Google's data-transport runtime (renamed by the shrinker), which the served libraries
// keep private; nothing is uploaded here.
package app.transport.runtime

import com.google.android.datatransport.runtime.TransportContext

class TransportClient(@JvmField val context: TransportContext)
