package app.reminder

import org.json.JSONObject
import text.StringDecoder.decode

class RecordState() {

    var name: String = ""
    var count: Int = 0
    var timestamp = 0L

    constructor(count: Int, timestamp: Long, name: String) : this() {
        this.name = name
        this.count = count
        this.timestamp = timestamp
    }

    fun fromJson(json: JSONObject?) {
        if (json == null) {
            return
        }
        name = json.optString(decode("", ""))
        count = json.optInt(decode("", ""))
        timestamp = json.optLong(decode("", ""))
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(decode("", ""), name)
            put(decode("", ""), count)
            put(decode("", ""), timestamp)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is RecordState) {
            return false
        }
        return name == other.name && count == other.count
    }

    override fun hashCode(): Int {
        return name.hashCode() and count.hashCode()
    }
}
