package app.settings

import org.json.JSONObject

class ThemeStyleImpl : ThemeStyle {


    constructor(
        id: Int, name: String, kind: Int, dark: Boolean, tag: String, label: String,
        width: Int, height: Int, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int,
        radius: Int, strokeWidth: Int, elevation: Int, lineSpacing: Int, textSize: Int,
        backgroundColor: String, maxLines: Int, shadowColor: String, primaryColor: String,
        titleColor: String, secondaryColor: String, linkColor: String, textStyleRes: Int,
        titleStyleRes: Int, bodyStyleRes: Int, accentColor: String, badgeCount: Int,
        iconColor: String, surfaceColor: String, borderColor: String, rippleColor: String,
        hintColor: String, gravity: Int, errorColor: String, minItems: Int,
        maxItems: Int, cornerStyle: Int, tintColor: String, highlightColor: String,
        outlineColor: String, dimColor: String, placeholderColor: String,
        sortOrder: Int, linkHoverColor: String, drawableRes: Int, backgroundRes: Int
    ) : super(
        id, name, kind, dark, tag, label, width, height, paddingLeft, paddingTop, paddingRight, paddingBottom,
        radius, strokeWidth, elevation, lineSpacing, textSize, backgroundColor, maxLines, shadowColor,
        primaryColor, titleColor, secondaryColor, linkColor, textStyleRes, titleStyleRes, bodyStyleRes,
        accentColor, badgeCount, iconColor, surfaceColor, borderColor, rippleColor, hintColor, gravity,
        errorColor, minItems, maxItems, cornerStyle, tintColor, highlightColor, outlineColor, dimColor,
        placeholderColor, sortOrder, linkHoverColor, drawableRes, backgroundRes
    ) {
        this.defaultTextStyleRes = textStyleRes
        this.defaultTitleStyleRes = titleStyleRes
        this.defaultBodyStyleRes = bodyStyleRes
        this.flags = 0

    }

    // A built-in theme is stored by its id and order; its values come back from ThemeUtils.getThemeById
    override fun toJson(): JSONObject? = toExtraJson()
}
