package app.backdrop.model

import text.StringDecoder
import java.io.Serializable
import org.json.JSONObject

abstract class BaseItem : Serializable, app.reminder.JsonSource {
    @JvmField var count: Int = 0
    @JvmField var dark: Boolean = false
    @JvmField var hidden: Boolean = false
    @JvmField var label: String = ""
    @JvmField var locked: Boolean = false
    @JvmField var maxLevel: Int = 0
    @JvmField var minLevel: Int = 0
    @JvmField var name: String = StringDecoder.decode("", "")
    @JvmField var order: Int = 0
    @JvmField var summary: String = StringDecoder.decode("", "")
    @JvmField var threshold: Int = 0
    @JvmField var type: Int = 0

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
