package app.reminder

import org.json.JSONObject

interface JsonSource {
    fun toJson(): JSONObject?
    fun toExtraJson(): JSONObject?
}
