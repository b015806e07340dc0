// Stand-in for the ad source that CommonHelper's native list names for the id "s": that network is not in the
// first commit and no ad service is rebuilt here, so its adapter loads nothing and the list moves on.
package sources

import mediation.BaseAdAdapter

object SourceNames {
    @JvmField
    val nativeName: String = SelfNativeAdapter::class.java.name
}

class SelfNativeAdapter : BaseAdAdapter()
