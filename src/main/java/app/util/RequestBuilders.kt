package app.util

import app.crash.OrderedRequest
import text.StringDecoder

/**
 * The ad request for adapter [className] at [order], with the parameters that [list] (the
 * current requests) holds for that adapter; null when the list has no request for it.
 */
fun StringDecoder.buildRequest(className: String?, order: String, list: ArrayList<Any?>): OrderedRequest? {
    for (item in list) {
        if (item is OrderedRequest && item.label == className) {
            return OrderedRequest(className, order, item.handler)
        }
    }
    return null
}
