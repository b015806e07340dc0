package app.settings

import org.json.JSONObject

class ProfileConfigWrapper(
    id: Int,
    name: String,
    order: Int,
    dark: Boolean,
    customTitle: String,
    subtitle: String,
    width: Int,
    height: Int,
    paddingLeft: Int,
    paddingTop: Int,
    paddingBottom: Int,
    radius: Int,
    strokeWidth: Int,
    elevation: Int,
    lineSpacing: Int,
    textSize: Int,
    backgroundColor: Int,
    label: String,
    maxLines: Int,
    hint: String,
    summary: String,
    detail: String,
    title: String,
    fallbackText: String,
    selectedColor: Int,
    focusedColor: Int,
    checkedColor: Int,
    textKey: String,
    disabledColor: Int,
    labelKey: String,
    titleKey: String,
    summaryKey: String,
    detailKey: String,
    hintKey: String,
    pressedColor: Int,
    tag: String,
    hoverColor: Int,
    accentColor: Int,
    iconColor: Int,
    linkLabel: String,
    surfaceKey: String,
    borderKey: String,
    rippleKey: String,
    hintTextKey: String,
    errorColor: Int,
    tintKey: String,
    highlightColor: Int,
    outlineColor: Int
) : ThemeStyle(
    id,
    name,
    order,
    dark,
    customTitle,
    subtitle,
    width,
    height,
    paddingLeft,
    paddingTop,
    paddingBottom,
    radius,
    strokeWidth,
    elevation,
    lineSpacing,
    textSize,
    backgroundColor,
    label,
    maxLines,
    hint,
    summary,
    detail,
    title,
    fallbackText,
    selectedColor,
    focusedColor,
    checkedColor,
    textKey,
    disabledColor,
    labelKey,
    titleKey,
    summaryKey,
    detailKey,
    hintKey,
    pressedColor,
    tag,
    hoverColor,
    accentColor,
    iconColor,
    linkLabel,
    surfaceKey,
    borderKey,
    rippleKey,
    hintTextKey,
    errorColor,
    tintKey,
    highlightColor,
    outlineColor
) {
    // The default text styles under the names the theme list sets
    var fallbackTextRes: Int
        get() = defaultTextStyleRes
        set(value) { defaultTextStyleRes = value }
    var fallbackTitleRes: Int
        get() = defaultTitleStyleRes
        set(value) { defaultTitleStyleRes = value }
    var fallbackBodyRes: Int
        get() = defaultBodyStyleRes
        set(value) { defaultBodyStyleRes = value }

    // A built-in theme is stored by its id and order; its values come back from ThemeUtils.getThemeById
    override fun toJson(): JSONObject? = toExtraJson()
}
