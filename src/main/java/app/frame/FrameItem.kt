package app.frame

import org.json.JSONObject
import text.StringDecoder
import app.reminder.ExtendedJsonSource

class FrameItem : JsonState(), ExtendedJsonSource {
    var index = 0

    override fun getDuration(): Int {
        return order
    }

    override fun getPosition(): Int {
        return index
    }

    init {
        level = 2
    }

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode("",""), order)
        jsonObject.put(StringDecoder.decode("",""), level) // Use 'level' for paid/free status
        jsonObject.put(StringDecoder.decode("",""), index)
        jsonObject.put(StringDecoder.decode("",""), version)

        return jsonObject
    }

    override fun toExtraJson(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put(StringDecoder.decode("",""), order)
        jsonObject.put(StringDecoder.decode("",""), index)

        return jsonObject
    }

    fun fromJson( json: JSONObject? ) {
        if (json == null) return

        order = json.optInt(StringDecoder.decode("",""))
        level = json.optInt(StringDecoder.decode("",""))
        index = json.optInt(StringDecoder.decode("",""))
        version = json.optInt(StringDecoder.decode("",""))
    }
}
