/*
 * A Serializable holder of a JSON payload string, which starts as an empty object, plus three
 * counters.
 */
package app.frame

import text.StringDecoder
import java.io.Serializable
import org.json.JSONObject

open class JsonState : Serializable {

    @JvmField
    var payload: String
    @JvmField
    var order = 0
    @JvmField
    var level = 0
    @JvmField
    var version = 0

    init {
        payload = JSONObject().toString()
    }

    override fun toString(): String {
        val jsonObject = JSONObject()
        // Only order and payload go into toString; level and version are left out.
        jsonObject.put(StringDecoder.decode("PmQ=", "68Wvd7vd"), order)
        jsonObject.put(StringDecoder.decode("C25Sbw==", "g2b4Pxl7"), payload)
        return jsonObject.toString()
    }
}
