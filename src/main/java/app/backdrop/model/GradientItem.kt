package app.backdrop.model

import text.StringDecoder
import org.json.JSONObject

class GradientItem : BaseItem(), app.reminder.ExtendedJsonSource {

    init {
        minLevel = Int.MIN_VALUE
        type = 2
    }

    override fun getDuration(): Int {
        return minLevel
    }

    override fun getPosition(): Int {
        return maxLevel
    }

    override fun toJson(): JSONObject? {
        try {
            val json = JSONObject()
            json.put(StringDecoder.decode("", ""), minLevel)
            json.put(StringDecoder.decode("", ""), maxLevel)
            json.put(StringDecoder.decode("", ""), dark)
            json.put(StringDecoder.decode("", ""), threshold)
            json.put(StringDecoder.decode("", ""), hidden)
            json.put(StringDecoder.decode("", ""), order)
            json.put(StringDecoder.decode("", ""), name)
            json.put(StringDecoder.decode("", ""), summary)
            json.put(StringDecoder.decode("", ""), type)
            json.put(StringDecoder.decode("", ""), count)
            json.put(StringDecoder.decode("", ""), locked)
            return json
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
