package app.reminder

import org.json.JSONObject
import text.StringDecoder.decode

class ContentConfig {

    var name: String = ""
    var displayName: String = ""
    var pageCount: Int = 0
    var pageSize: Int = 0
    var index: Int = 0
    val elements = arrayListOf<ResourceItem>()
    var backgroundUrl: String = ""
    var mediaType: String = ""
    var mediaUrl: String = ""
    var thumbnail: String = ""
    var linkUrl: String = ""
    var buttonText: String = ""
    var buttonLink: String = ""
    var iconUrl: String = ""
    var iconLink: String = ""
    var footer: String = ""
    var subtitle: String = ""
    var sourceUrl: String = ""
    var colorHex: String = ""
    var textColor: String = ""
    var shortText: String = ""
    var priority: Int = 104

    fun parseJson(json: JSONObject) {
        json.optString(decode("", ""))
        json.optString(decode("", ""))
        name = json.optString(decode("", ""))
        displayName = json.optString(decode("", ""))
        pageCount = json.optInt(decode("", ""))
        pageSize = json.optInt(decode("", ""))
        index = json.optInt(decode("", ""))

        val array = json.optJSONArray(decode("", ""))
        elements.clear()
        array?.let { list ->
            for (i in 0 until list.length()) {
                val item = list[i]
                if (item is JSONObject) {
                    val resourceItem = ResourceItem()
                    item.let {
                        resourceItem.label = it.optString(decode("", ""))
                        resourceItem.url = it.optString(decode("", ""))
                        resourceItem.detail = it.optString(decode("", ""))
                    }
                    elements.add(resourceItem)
                }
            }
        }
        backgroundUrl = json.optString(decode("", ""))
        mediaType = json.optString(decode("", ""))
        mediaUrl = json.optString(decode("", ""))
        thumbnail = json.optString(decode("", ""))
        linkUrl = json.optString(decode("", ""))
        json.optString(decode("", ""))
        buttonText = json.optString(decode("", ""))
        buttonLink = json.optString(decode("", ""))
        iconUrl = json.optString(decode("", ""))
        iconLink = json.optString(decode("", ""))
        footer = json.optString(decode("", ""))
        json.optString(decode("", ""))
        json.optString(decode("", ""))
        subtitle = json.optString(decode("", ""))
        sourceUrl = json.optString(decode("", ""))
        colorHex = json.optString(decode("", ""))
        textColor = json.optString(decode("", ""))
        shortText = json.optString(decode("", ""))
        priority = json.optInt(decode("", ""))
    }

}
