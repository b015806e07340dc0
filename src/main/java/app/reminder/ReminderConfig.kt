package app.reminder

import org.json.JSONObject
import text.StringDecoder.decode

class ReminderConfig {

    var title: String = ""
    var message: String = ""
    var coverImage: String = ""
    var emojiImage: String = ""

    var firstType: Int = 0

    var secondType: Int = 0

    val tags = ArrayList<String>()
    val textItems = ArrayList<TextItem>()
    var version: Int = 0
    var startTime: Long = 0L
    var endTime: Long = 0L

    fun parse(cardJson: JSONObject) = applyJson(cardJson)

    fun applyJson(cardJson: JSONObject) {
        title = cardJson.optString(decode("", ""))
        message = cardJson.optString(decode("", ""))
        firstType = cardJson.optInt(decode("", ""))
        secondType = cardJson.optInt(decode("", ""))
        version = cardJson.optInt(decode("", ""))
        if (cardJson.has(decode("", ""))) {
            coverImage = cardJson.optString(decode("", ""))
        }
        if (cardJson.has(decode("", ""))) {
            emojiImage = cardJson.optString(decode("", ""))
        }

        val list = cardJson.optJSONArray(decode("", ""))
        textItems.clear()
        list?.let { it ->
            for (i in 0 until it.length()) {
                val value = it[i]
                if (value is JSONObject) {
                    val item = TextItem()
                    value.let {
                        item.key = value.optString(decode("", ""))
                        item.value = value.optString(decode("", ""))
                        item.type = value.optString(decode("", ""))
                        item.extra = value.optString(decode("", ""))
                    }
                    textItems.add(item)
                }
            }
        }

        tags.clear()
        cardJson.optJSONArray(decode("", ""))?.let {
            for (i in 0 until it.length()) {
                val item = it[i]
                if (item is JSONObject) {
                    val tag = item.optString(decode("", ""))
                    tags.add(tag)
                }
            }
        }
    }
}
