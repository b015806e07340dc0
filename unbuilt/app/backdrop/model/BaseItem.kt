package app.backdrop.model

import text.StringDecoder
import java.io.Serializable
import org.json.JSONObject

abstract class BaseItem : Serializable, app.reminder.JsonSource {
    var count: Int = 0
    var dark: Boolean = false
    var hidden: Boolean = false
    var label: String = ""
    var locked: Boolean = false
    var maxLevel: Int = 0
    var minLevel: Int = 0
    var name: String = StringDecoder.decode("", "")
    var order: Int = 0
    var summary: String = StringDecoder.decode("", "")
    var threshold: Int = 0
    var type: Int = 0

    final override fun toExtraJson(): JSONObject? {
        try {
            val json = JSONObject()
            json.put(StringDecoder.decode("", ""), minLevel)
            json.put(StringDecoder.decode("", ""), maxLevel)
            return json
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
