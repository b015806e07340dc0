package request

import app.ads.AdListener
import app.crash.OrderedRequest

/** An ad request list: the sources to try in order, and the listener that hears how the list ends. */
class AdRequestQueue(val adListener: AdListener?) {

    val items = ArrayList<OrderedRequest>()

    val listener: AdListener?
        get() = adListener

    fun addAll(requests: List<OrderedRequest>?): AdRequestQueue {
        if (requests != null) items.addAll(requests)
        return this
    }

    fun add(request: OrderedRequest): AdRequestQueue {
        items.add(request)
        return this
    }

    companion object {
        /** The order value of a plain list entry. */
        const val ORDER_NULL = "r"
    }
}
