package app.sticker

import android.content.Context
import app.reminder.ExtendedJsonSource
import locale.LocaleHelper
import org.json.JSONArray
import org.json.JSONObject
import text.StringDecoder

class StickerState : StickerData(), ExtendedJsonSource {

    var index: Int = 0
    @JvmField
    var position: Int = 0
    var localizedNames: JSONObject? = null

    /** The pack's version (the name the sticker configuration uses): its file is named id_count. */
    val count: Int
        get() = index

    /** The pack's names by language (the name the pack lists use). */
    var payload: JSONObject?
        get() = localizedNames
        set(value) {
            localizedNames = value
        }

    init {
        this.type = 2
    }

    override fun toExtraJson(): JSONObject {
        return try {
            JSONObject().apply {
                put(StringDecoder.decode("", ""), this@StickerState.id)
                put(StringDecoder.decode("", ""), this@StickerState.index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject()
        }
    }

    override fun toJson(): JSONObject {
        return try {
            JSONObject().apply {
                put(StringDecoder.decode("", ""), this@StickerState.id)
                put(StringDecoder.decode("", ""), this@StickerState.type)
                put(StringDecoder.decode("", ""), this@StickerState.index)
                put(StringDecoder.decode("", ""), this@StickerState.localizedNames)
                put(StringDecoder.decode("", ""), this@StickerState.position)
                put(StringDecoder.decode("", ""), this@StickerState.icon)
                put(StringDecoder.decode("", ""), this@StickerState.rank)
                put(StringDecoder.decode("", ""), this@StickerState.flagged)

                val idsJson = JSONArray()
                for (i in 0 until this@StickerState.stickerIds.size) {
                    idsJson.put(this@StickerState.stickerIds[i])
                }
                put(StringDecoder.decode("", ""), idsJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject()
        }
    }

    override fun getDuration(): Int = this.id

    override fun getPosition(): Int = this.index

    /**
     * Retrieves the localized sticker text value from the nested JSON payload.
     *
     * @param context the context used to resolve the current locale
     * @return the localized text string, or empty string if unavailable
     */
    fun getLocalizedText(context: Context?): String {
        var res = ""
        val payloadObj = this.localizedNames
        if (context != null && payloadObj != null) {
            val lang = LocaleHelper.getInstance(context).language
            if (payloadObj.has(lang)) {
                res = payloadObj.optString(lang)
            }
        }
        return res
    }

    fun fromJson(json: JSONObject?) {
        if (json == null) return

        this.id = json.optInt(StringDecoder.decode("", ""))
        this.type = json.optInt(StringDecoder.decode("", ""))
        this.index = json.optInt(StringDecoder.decode("", ""))
        this.localizedNames = json.optJSONObject(StringDecoder.decode("", ""))
        this.position = json.optInt(StringDecoder.decode("", ""))
        this.icon = json.optInt(StringDecoder.decode("", "")).toLong()
        this.rank = json.optInt(StringDecoder.decode("", ""))
        
        if (json.has(StringDecoder.decode("", ""))) {
            this.flagged = json.optBoolean(StringDecoder.decode("", ""))
        }

        val idArray = json.optJSONArray(StringDecoder.decode("", ""))
        
        val len = idArray?.length() ?: 0
        for (i in 0 until len) {
            this.stickerIds.add(idArray.optLong(i))
        }
    }
}
