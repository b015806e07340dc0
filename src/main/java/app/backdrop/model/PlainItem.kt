package app.backdrop.model

import text.StringDecoder
import org.json.JSONObject

class PlainItem : BaseItem {

    constructor() {
        threshold = Int.MAX_VALUE
        hidden = false
        type = 0
    }

    constructor(value: Int) : this() {
        minLevel = 0
    }

    constructor(minLevel: Int, name: String) : this() {
        this.minLevel = minLevel
        dark = false
        this.name = name
        summary = name
    }

    fun loadFromJson(json: JSONObject) {
        minLevel = json.optInt(StringDecoder.decode("", ""))
        dark = json.optBoolean(StringDecoder.decode("", ""))
        hidden = json.optBoolean(StringDecoder.decode("", ""))
        type = json.optInt(StringDecoder.decode("", ""))
        order = json.optInt(StringDecoder.decode("", ""))
        maxLevel = json.optInt(StringDecoder.decode("", ""))
        name = json.optString(StringDecoder.decode("", ""))
        summary = if (json.has(StringDecoder.decode("", ""))) {
            json.optString(StringDecoder.decode("", ""))
        } else {
            name
        }
        count = json.optInt(StringDecoder.decode("", ""))
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode("", ""), minLevel)
            json.put(StringDecoder.decode("", ""), dark)
            json.put(StringDecoder.decode("", ""), hidden)
            json.put(StringDecoder.decode("", ""), type)
            json.put(StringDecoder.decode("", ""), name)
            json.put(StringDecoder.decode("", ""), summary)
            json.put(StringDecoder.decode("", ""), maxLevel)
            json.put(StringDecoder.decode("", ""), order)
            json.put(StringDecoder.decode("", ""), count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
