package app.backdrop.model

import text.StringDecoder
import org.json.JSONObject

class ColorItem : BaseItem(), app.reminder.ExtendedJsonSource {

    init {
        type = 1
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

    /** The name DiaryEntry reads a saved background by. */
    fun readFromJson(json: JSONObject?) = loadFromJson(json)

    fun loadFromJson(json: JSONObject?) {
        if (json == null) return
        minLevel = json.optInt(StringDecoder.decode("", ""))
        maxLevel = json.optInt(StringDecoder.decode("", ""))
        dark = json.optBoolean(StringDecoder.decode("", ""))
        threshold = json.optInt(StringDecoder.decode("", ""))
        hidden = json.optBoolean(StringDecoder.decode("", ""))
        name = json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        summary = if (json.has(StringDecoder.decode("", ""))) {
            json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else {
            name
        }
        order = json.optInt(StringDecoder.decode("", ""))
        count = json.optInt(StringDecoder.decode("", ""))
        locked = json.optBoolean(StringDecoder.decode("", ""))
    }
}
