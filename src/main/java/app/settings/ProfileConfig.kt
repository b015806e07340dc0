package app.settings

import app.reminder.ExtendedJsonSource
import app.reminder.ResourceLookup
import diary.journal.lock.mood.daily.R
import org.json.JSONObject
import text.StringDecoder

class ProfileConfig : ThemeStyle(), ExtendedJsonSource {

    var titleKey: String = ""
    var subtitleKey: String = ""
    var hintKey: String = ""
    var labelKey: String = ""
    var summaryKey: String = ""
    var detailKey: String = ""

    override fun getPosition(): Int {
        return order
    }

    override fun getDuration(): Int {
        return id
    }

    override fun getBodyStyleRes(): Int {
        val cache = ResourceLookup.getResourceCache()
        return when {
            ResourceLookup.findDetailRes(detailKey) != -1 -> ResourceLookup.findDetailRes(detailKey)
            ResourceLookup.findDetailRes(hintKey) != -1 -> ResourceLookup.findDetailRes(hintKey)
            else -> R.style.TextAppearance_Light13
        }
    }

    fun readFromJson(json: JSONObject?) {
        if (json == null) {
            return
        }

        id = json.optInt(StringDecoder.decode("", ""), id)
        name = json.optString(StringDecoder.decode("", ""), name)
        dark = json.optBoolean(StringDecoder.decode("", ""), dark)
        flags = json.optInt(StringDecoder.decode("", ""), flags)
        order = json.optInt(StringDecoder.decode("", ""), order)
        kind = json.optInt(StringDecoder.decode("", ""), kind)
        shadowColor = json.optString(StringDecoder.decode("", ""), shadowColor)
        setPrimaryColor(json.optString(StringDecoder.decode("", ""), getPrimaryColor()))
        setTitleColor(json.optString(StringDecoder.decode("", ""), getTitleColor()))
        setSecondaryColor(json.optString(StringDecoder.decode("", ""), getSecondaryColor()))
        setLinkColor(json.optString(StringDecoder.decode("", ""), getLinkColor()))
        setCustomTitle(json.optString(StringDecoder.decode("", ""), getCustomTitle()))
        titleKey = json.optString(StringDecoder.decode("", ""), titleKey)
        subtitleKey = json.optString(StringDecoder.decode("", ""), subtitleKey)
        hintKey = json.optString(StringDecoder.decode("", ""), hintKey)
        labelKey = json.optString(StringDecoder.decode("", ""), labelKey)
        summaryKey = json.optString(StringDecoder.decode("", ""), summaryKey)
        detailKey = json.optString(StringDecoder.decode("", ""), detailKey)
        visible = json.optBoolean(StringDecoder.decode("", ""), visible)
        opacity = json.optInt(StringDecoder.decode("", ""), opacity)
        setSelectedColor(json.optString(StringDecoder.decode("", ""), getSelectedColor()))
        setFocusedColor(json.optString(StringDecoder.decode("", ""), getFocusedColor()))
        setCheckedColor(json.optString(StringDecoder.decode("", ""), getCheckedColor()))
        setDisabledColor(json.optString(StringDecoder.decode("", ""), getDisabledColor()))
        setPressedColor(json.optString(StringDecoder.decode("", ""), getPressedColor()))
        setHoverColor(json.optString(StringDecoder.decode("", ""), getHoverColor()))
        setAccentColor(json.optString(StringDecoder.decode("", ""), getAccentColor()))
        setIconColor(json.optString(StringDecoder.decode("", ""), getIconColor()))
        setSurfaceColor(json.optString(StringDecoder.decode("", ""), getSurfaceColor()))
        setBorderColor(json.optString(StringDecoder.decode("", ""), getBorderColor()))
        setRippleColor(json.optString(StringDecoder.decode("", ""), getRippleColor()))
        setHintColor(json.optString(StringDecoder.decode("", ""), getHintColor()))
        setErrorColor(json.optString(StringDecoder.decode("", ""), getErrorColor()))
        setTintColor(json.optString(StringDecoder.decode("", ""), getTintColor()))
        setHighlightColor(json.optString(StringDecoder.decode("", ""), getHighlightColor()))
        setOutlineColor(json.optString(StringDecoder.decode("", ""), getOutlineColor()))
        setBackgroundColor(json.optString(StringDecoder.decode("", ""), getBackgroundColor()))
        setDimColor(json.optString(StringDecoder.decode("", ""), getDimColor()))
        setPlaceholderColor(json.optString(StringDecoder.decode("", ""), getPlaceholderColor()))
        setLinkHoverColor(json.optString(StringDecoder.decode("", ""), getLinkHoverColor()))
    }

    override fun toJson(): JSONObject? {
        try {
            val json = JSONObject()
            json.put(StringDecoder.decode("", ""), id)
            json.put(StringDecoder.decode("", ""), dark)
            json.put(StringDecoder.decode("", ""), flags)
            json.put(StringDecoder.decode("", ""), order)
            json.put(StringDecoder.decode("", ""), kind)
            json.put(StringDecoder.decode("", ""), shadowColor)
            json.put(StringDecoder.decode("", ""), getPrimaryColor())
            json.put(StringDecoder.decode("", ""), getTitleColor())
            json.put(StringDecoder.decode("", ""), getSecondaryColor())
            json.put(StringDecoder.decode("", ""), getLinkColor())
            json.put(StringDecoder.decode("", ""), getCustomTitle())
            json.put(StringDecoder.decode("", ""), titleKey)
            json.put(StringDecoder.decode("", ""), subtitleKey)
            json.put(StringDecoder.decode("", ""), hintKey)
            json.put(StringDecoder.decode("", ""), labelKey)
            json.put(StringDecoder.decode("", ""), summaryKey)
            json.put(StringDecoder.decode("", ""), detailKey)
            json.put(StringDecoder.decode("", ""), visible)
            json.put(StringDecoder.decode("", ""), opacity)
            json.put(StringDecoder.decode("", ""), getSelectedColor())
            json.put(StringDecoder.decode("", ""), getFocusedColor())
            json.put(StringDecoder.decode("", ""), getCheckedColor())
            json.put(StringDecoder.decode("", ""), getDisabledColor())
            json.put(StringDecoder.decode("", ""), getPressedColor())
            json.put(StringDecoder.decode("", ""), getHoverColor())
            json.put(StringDecoder.decode("", ""), getAccentColor())
            json.put(StringDecoder.decode("", ""), getIconColor())
            json.put(StringDecoder.decode("", ""), getSurfaceColor())
            json.put(StringDecoder.decode("", ""), getBorderColor())
            json.put(StringDecoder.decode("", ""), getRippleColor())
            json.put(StringDecoder.decode("", ""), getHintColor())
            json.put(StringDecoder.decode("", ""), getErrorColor())
            json.put(StringDecoder.decode("", ""), getHighlightColor())
            json.put(StringDecoder.decode("", ""), getOutlineColor())
            json.put(StringDecoder.decode("", ""), getBackgroundColor())
            json.put(StringDecoder.decode("", ""), getDimColor())
            json.put(StringDecoder.decode("", ""), getPlaceholderColor())
            json.put(StringDecoder.decode("", ""), getLinkHoverColor())
            return json
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun getTextStyleRes(): Int {
        val cache = ResourceLookup.getResourceCache()
        return when {
            ResourceLookup.findLabelRes(labelKey) != -1 -> ResourceLookup.findLabelRes(labelKey)
            ResourceLookup.findLabelRes(titleKey) != -1 -> ResourceLookup.findLabelRes(titleKey)
            else -> R.style.TextAppearance_Regular16
        }
    }

    override fun getTitleStyleRes(): Int {
        val cache = ResourceLookup.getResourceCache()
        return when {
            ResourceLookup.findSubtitleRes(summaryKey) != -1 -> ResourceLookup.findSubtitleRes(summaryKey)
            ResourceLookup.findSubtitleRes(subtitleKey) != -1 -> ResourceLookup.findSubtitleRes(subtitleKey)
            else -> R.style.TextAppearance_Light14
        }
    }
}
