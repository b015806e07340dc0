package app.settings

import strings.StringUtils
import android.graphics.Color
import android.text.TextUtils
import app.reminder.JsonSource
import diary.journal.lock.mood.daily.R
import java.io.Serializable
import org.json.JSONObject
import text.StringDecoder

abstract class ThemeStyle : Serializable, JsonSource {
	@JvmField var defaultTextStyleRes: Int = 0
	@JvmField var defaultTitleStyleRes: Int = 0
	@JvmField var defaultBodyStyleRes: Int = 0
	@JvmField var flags: Int = 0
	@JvmField var order: Int = 0
	@JvmField var visible: Boolean = false
	@JvmField var name: String
	@JvmField val tag: String
	@JvmField val label: String
	@JvmField var shadowColor: String
	@JvmField var primaryColor: String
	@JvmField var secondaryColor: String
	@JvmField var backgroundColor: String
	@JvmField var titleColor: String
	@JvmField var linkColor: String
	@JvmField var customTitle: String
	@JvmField var opacity: Int
	@JvmField var selectedColor: String
	@JvmField var focusedColor: String
	@JvmField var checkedColor: String
	@JvmField var disabledColor: String
	@JvmField var pressedColor: String
	@JvmField var hoverColor: String
	@JvmField var accentColor: String
	@JvmField var iconColor: String
	@JvmField var surfaceColor: String
	@JvmField var borderColor: String
	@JvmField var rippleColor: String
	@JvmField var hintColor: String
	@JvmField var errorColor: String
	@JvmField var tintColor: String
	@JvmField var highlightColor: String
	@JvmField var outlineColor: String
	@JvmField var dimColor: String
	@JvmField var placeholderColor: String
	@JvmField var linkHoverColor: String
	@JvmField var iconResId: Int = 2131230873
	@JvmField var id: Int = 0
	@JvmField var kind: Int = 0
	@JvmField var dark: Boolean = false
	@JvmField var width: Int = 0
	@JvmField var height: Int = 0
	@JvmField var paddingLeft: Int = 0
	@JvmField var paddingTop: Int = 0
	@JvmField var paddingRight: Int = 0
	@JvmField var paddingBottom: Int = 0
	@JvmField var radius: Int = 0
	@JvmField var strokeWidth: Int = 0
	@JvmField var elevation: Int = 0
	@JvmField var lineSpacing: Int = 0
	@JvmField var textSize: Int = 0
	@JvmField var maxLines: Int = 0
	@JvmField var textStyleRes: Int = 0
	@JvmField var titleStyleRes: Int = 0
	@JvmField var bodyStyleRes: Int = 0
	@JvmField var badgeCount: Int = 0
	@JvmField var gravity: Int = 0
	@JvmField var minItems: Int = 0
	@JvmField var maxItems: Int = 0
	@JvmField var cornerStyle: Int = 0
	@JvmField var sortOrder: Int = 0
	@JvmField val drawableRes: Int
	@JvmField val backgroundRes: Int

	init {
		this.name = ""
		this.shadowColor = ""
		this.primaryColor = ""
		this.secondaryColor = ""
		this.backgroundColor = ""
		this.titleColor = ""
		this.linkColor = ""
		this.customTitle = ""
		this.opacity = 50
		this.selectedColor = ""
		this.focusedColor = ""
		this.checkedColor = ""
		this.disabledColor = ""
		this.pressedColor = ""
		this.hoverColor = ""
		this.accentColor = ""
		this.iconColor = ""
		this.surfaceColor = ""
		this.borderColor = ""
		this.rippleColor = ""
		this.hintColor = ""
		this.errorColor = ""
		this.tintColor = ""
		this.highlightColor = ""
		this.outlineColor = ""
		this.dimColor = ""
		this.placeholderColor = ""
		this.linkHoverColor = ""
		this.iconResId = 2131230873
	}

	constructor() {
		this.tag = ""
		this.label = ""
		this.drawableRes = 2131230961
		this.backgroundRes = 2131230965
	}

	fun getPrimaryColorInt(): Int {
		return try {
			Color.parseColor(getPrimaryColor())
		} catch (e: Exception) {
			e.printStackTrace()
			16668015
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()
			16668015 // 确保所有分支都有返回值
		}
	}

	fun getBackgroundColor(): String {
		var color: String = StringDecoder.decode("", "")
		try {
			if (!TextUtils.isEmpty(this.backgroundColor)) {
				Color.parseColor(this.backgroundColor)
				color = this.backgroundColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}
		return color
	}

	fun getBackgroundColorInt(): Int {
		try {
			return Color.parseColor(getBackgroundColor())
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()
		}
		return 4092066
	}

	fun getAccentColor(): String {
		var color: String = StringDecoder.decode("", "")
		try {
			if (!TextUtils.isEmpty(this.accentColor)) {
				Color.parseColor(this.accentColor)
				color = this.accentColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}
		return color
	}

	fun getSurfaceColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.surfaceColor)) {
				Color.parseColor(this.surfaceColor)
				color = this.surfaceColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getIconColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.iconColor)) {
				Color.parseColor(this.iconColor)
				color = this.iconColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getHintColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.hintColor)) {
				Color.parseColor(this.hintColor)
				color = this.hintColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getHoverColor(): String {
		var color: String = if (this.isDark()) StringDecoder.decode("", "") else StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.hoverColor)) {
				Color.parseColor(this.hoverColor)
				color = this.hoverColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getPressedColor(): String {
		var color: String = if (this.isDark()) StringDecoder.decode("", "") else StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.pressedColor)) {
				Color.parseColor(this.pressedColor)
				color = this.pressedColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getFocusedColor(): String {
		var color: String = if (this.isDark()) StringDecoder.decode("", "") else StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.focusedColor)) {
				Color.parseColor(this.focusedColor)
				color = this.focusedColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getSelectedColor(): String {
		var color: String = if (this.isDark()) StringDecoder.decode("", "") else StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.selectedColor)) {
				Color.parseColor(this.selectedColor)
				color = this.selectedColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getDisabledColor(): String {
		var color: String = if (this.isDark()) StringDecoder.decode("", "") else StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.disabledColor)) {
				Color.parseColor(this.disabledColor)
				color = this.disabledColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getCheckedColor(): String {
		var color: String = if (this.isDark()) StringDecoder.decode("", "") else StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.checkedColor)) {
				Color.parseColor(this.checkedColor)
				color = this.checkedColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getSecondaryColorInt(): Int {
		return try {
			Color.parseColor(getSecondaryColor())
		} catch (e: Exception) {
			e.printStackTrace()
			16777215
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()
			16777215 // 确保所有分支都有返回值
		}
	}

	fun getTitleColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.titleColor)) {
				Color.parseColor(this.titleColor)
				color = this.titleColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getErrorColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.errorColor)) {
				Color.parseColor(this.errorColor)
				color = this.errorColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()

		}

		return color
	}

	fun getErrorColorInt(): Int {
		try {
			return Color.parseColor(getErrorColor())
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()
		}

		return 16710141
	}

	open fun getBodyStyleRes(): Int {
		// 自定义样式优先，其次默认样式
		val styleRes: Int = if (this.bodyStyleRes != 0) this.bodyStyleRes else if (this.defaultBodyStyleRes != 0) this.defaultBodyStyleRes else 2131952860
		if (styleRes != 0) {
			return styleRes
		} else if (this.defaultBodyStyleRes != 0) {
			return this.defaultBodyStyleRes
		} else {
			return 2131952877
		}
	}

	fun isDark(): Boolean {
		return this.dark
	}

	/** The purchase screens' dark look follows the dark themes. */
	val isPremium: Boolean
		get() = this.dark

	/** The screens' window theme for this app theme: light or dark. */
	fun getStyleRes(): Int = if (this.dark) R.style.AppTheme_Dark else R.style.AppTheme

	fun getThemeRes(): Int = getStyleRes()

	/** The theme of the date and time pickers: light or dark alert dialog. */
	fun getDialogTheme(): Int = if (this.dark) android.R.style.Theme_DeviceDefault_Dialog_Alert else android.R.style.Theme_DeviceDefault_Light_Dialog_Alert

	// The theme's state and colours as the screens read them (colour ints; black or white when a colour is unset)
	val isLight: Boolean
		get() = !this.dark

	val darkMode: Boolean
		get() = this.dark

	val isDark: Boolean
		@JvmName("isDarkFlag") get() = this.dark

	val isDarkTheme: Boolean
		get() = this.dark

	fun accentColor(): Int = colorOrDefault(getAccentColor())

	fun highlightColor(): Int = colorOrDefault(getHighlightColor())

	fun iconColor(): Int = colorOrDefault(getIconColor())

	fun textColor(): Int = colorOrDefault(getTitleColor())

	fun textColorHex(): String = getTitleColor()

	fun placeholderColor(): Int = colorOrDefault(getPlaceholderColor())

	// The pattern lock's touched dots: the main colour, and the same colour at about half opacity around it
	fun selectedInnerColor(): Int = getPrimaryColorInt()

	fun selectedOuterColor(): Int = (getPrimaryColorInt() and 0x00FFFFFF) or 0x7A000000

	// The tab bar's art of a built-in theme: the constructor's first drawable arguments (width … radius)
	val selectedBgRes: Int
		get() = this.width

	val addIconRes: Int
		get() = this.height

	val homeIconRes: Int
		get() = this.paddingLeft

	val calendarIconRes: Int
		get() = this.paddingTop

	val listIconRes: Int
		get() = this.paddingRight

	val profileIconRes: Int
		get() = this.paddingBottom

	val tabBarBgRes: Int
		get() = this.radius

	val themeId: Int
		get() = this.id

	// The home list's habit-challenge card art of a built-in theme (the constructor's later drawable arguments)
	val stepBackgroundRes: Int
		get() = this.elevation

	val trackBackgroundRes: Int
		get() = this.lineSpacing

	val badgeImageRes: Int
		get() = this.textSize

	// The big-day card's cover picture of a built-in theme
	val bigDayImageRes: Int
		get() = this.cornerStyle

	private fun colorOrDefault(color: String): Int {
		return try {
			Color.parseColor(color)
		} catch (e: Exception) {
			if (this.dark) Color.WHITE else Color.BLACK
		}
	}

	final override fun toExtraJson(): JSONObject? {
		try {
			val json: JSONObject = JSONObject()
			json.put(StringDecoder.decode("", ""), this.id)
			json.put(StringDecoder.decode("", ""), this.order)
			return json
		} catch (e: Exception) {
			e.printStackTrace()
			return null
		}
	}

	fun getSecondaryColorNoAlpha(): Int {
		try {
			var hex: String = getSecondaryColor()
			val start: Int = if (getSecondaryColor().length == 9) 3 else 1
			hex = hex.substring(start)
			return Color.parseColor("#00" + hex)
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) { // 捕获 Error 类型
			e.printStackTrace()
		}

		return 16777215
	}

	fun getShadowColorOpaque(): Int {
		var color: Int = if (this.isDark()) -1 else -16777216

		try {
			var hex: String = shadowColor
			hex = hex.substring(3)
			color = Color.parseColor("#FF" + hex)
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getPrimaryColorReplaced(): Int {
		return try {
			val primary: String = getPrimaryColor()
			val replaced: String = StringUtils.replace(primary, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
			Color.parseColor(replaced)
		} catch (e: Exception) {
			e.printStackTrace()
			872306031
		} catch (e: Error) {
			e.printStackTrace()
			872306031
		}
	}

	fun getPrimaryColorReplacedAlt(): Int {
		return try {
			val primary: String = getPrimaryColor()
			val replaced: String = StringUtils.replace(primary, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
			Color.parseColor(replaced)
		} catch (e: Exception) {
			e.printStackTrace()
			872306031
		} catch (e: Error) {
			e.printStackTrace()
			872306031
		}
	}

	fun getSecondaryColorTransparent(): Int {
		try {
			var hex: String = getSecondaryColor()
			val start: Int = if (getSecondaryColor().length == 9) 3 else 1
			hex = hex.substring(start)
			return Color.parseColor("#7F" + hex)
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return 16777215
	}

	fun getRippleColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.rippleColor)) {
				Color.parseColor(this.rippleColor)
				color = this.rippleColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getBorderColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.borderColor)) {
				Color.parseColor(this.borderColor)
				color = this.borderColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getLinkColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.linkColor)) {
				Color.parseColor(this.linkColor)
				color = this.linkColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getAlphaRatio(): Float {
		return this.opacity.toFloat() / 100f
	}

	fun getShadowColorInt(): Int {
		var color: Int = if (this.isDark()) 436207615 else 419430400

		try {
			color = Color.parseColor(this.shadowColor)
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getSecondaryColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.secondaryColor)) {
				Color.parseColor(this.secondaryColor)
				color = this.secondaryColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	open fun getTextStyleRes(): Int {
		// 自定义样式优先，其次默认样式
		val styleRes: Int = if (this.textStyleRes != 0) this.textStyleRes else if (this.defaultTextStyleRes != 0) this.defaultTextStyleRes else 2131951920
		if (styleRes != 0) {
			return styleRes
		} else if (this.defaultTextStyleRes != 0) {
			return this.defaultTextStyleRes
		} else {
			return 2131951920
		}
	}

	fun getCustomTitle(): String {
		var title: String = this.customTitle
		if (customTitle.length == 0) {
			title = this.shadowColor
		}

		return title
	}

	fun getTintColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.tintColor)) {
				Color.parseColor(this.tintColor)
				color = tintColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getHighlightColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.highlightColor)) {
				Color.parseColor(this.highlightColor)
				color = this.highlightColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getOutlineColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.outlineColor)) {
				Color.parseColor(this.outlineColor)
				color = this.outlineColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	open fun getTitleStyleRes(): Int {
		// 自定义样式优先，其次默认样式
		val styleRes: Int = if (this.titleStyleRes != 0) this.titleStyleRes else if (this.defaultTitleStyleRes != 0) this.defaultTitleStyleRes else 2131952860
		if (styleRes != 0) {
			return styleRes
		} else if (this.defaultTitleStyleRes != 0) {
			return this.defaultTitleStyleRes
		} else {
			return 2131952860
		}
	}

	fun getDimColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.dimColor)) {
				Color.parseColor(this.dimColor)
				color = this.dimColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getLinkHoverColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.linkHoverColor)) {
				Color.parseColor(this.linkHoverColor)
				color = this.linkHoverColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getLinkHoverColorInt(): Int {
		try {
			return Color.parseColor(getLinkHoverColor())
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return 16764630
	}

	fun getPlaceholderColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.placeholderColor)) {
				Color.parseColor(this.placeholderColor)
				color = this.placeholderColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	fun getPrimaryColor(): String {
		var color: String = StringDecoder.decode("", "")

		try {
			if (!TextUtils.isEmpty(this.primaryColor)) {
				Color.parseColor(this.primaryColor)
				color = this.primaryColor
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} catch (e: Error) {
			e.printStackTrace()
		}

		return color
	}

	constructor(id: Int, name: String, kind: Int, dark: Boolean, tag: String, label: String, width: Int, height: Int, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int, radius: Int, strokeWidth: Int, elevation: Int, lineSpacing: Int, textSize: Int, backgroundColor: String, maxLines: Int, shadowColor: String, primaryColor: String, titleColor: String, secondaryColor: String, linkColor: String, textStyleRes: Int, titleStyleRes: Int, bodyStyleRes: Int, accentColor: String, badgeCount: Int, iconColor: String, surfaceColor: String, borderColor: String, rippleColor: String, hintColor: String, gravity: Int, errorColor: String, minItems: Int, maxItems: Int, cornerStyle: Int, tintColor: String, highlightColor: String, outlineColor: String, dimColor: String, placeholderColor: String, sortOrder: Int, linkHoverColor: String, drawableRes: Int, backgroundRes: Int) {
		this.id = id
		this.name = name
		this.kind = kind
		this.dark = dark
		this.tag = tag
		this.label = label
		this.width = width
		this.height = height
		this.paddingLeft = paddingLeft
		this.paddingTop = paddingTop
		this.paddingRight = paddingRight
		this.paddingBottom = paddingBottom
		this.radius = radius
		this.strokeWidth = strokeWidth
		this.elevation = elevation
		this.lineSpacing = lineSpacing
		this.textSize = textSize
		this.backgroundColor = backgroundColor
		this.maxLines = maxLines
		this.shadowColor = shadowColor
		this.primaryColor = primaryColor
		this.titleColor = titleColor
		this.secondaryColor = secondaryColor
		this.linkColor = linkColor
		this.textStyleRes = textStyleRes
		this.titleStyleRes = titleStyleRes
		this.bodyStyleRes = bodyStyleRes
		this.accentColor = accentColor
		this.badgeCount = badgeCount
		this.iconColor = iconColor
		this.surfaceColor = surfaceColor
		this.borderColor = borderColor
		this.rippleColor = rippleColor
		this.hintColor = hintColor
		this.gravity = gravity
		this.errorColor = errorColor
		this.minItems = minItems
		this.maxItems = maxItems
		this.cornerStyle = cornerStyle
		this.tintColor = tintColor
		this.highlightColor = highlightColor
		this.outlineColor = outlineColor
		this.dimColor = dimColor
		this.placeholderColor = placeholderColor
		this.sortOrder = sortOrder
		this.linkHoverColor = linkHoverColor
		this.drawableRes = drawableRes
		this.backgroundRes = backgroundRes
	}

	// Setters for the colour fields (ProfileConfig reads them from a theme's JSON)
	fun setPrimaryColor(value: String) { this.primaryColor = value }
	fun setTitleColor(value: String) { this.titleColor = value }
	fun setSecondaryColor(value: String) { this.secondaryColor = value }
	fun setLinkColor(value: String) { this.linkColor = value }
	fun setCustomTitle(value: String) { this.customTitle = value }
	fun setSelectedColor(value: String) { this.selectedColor = value }
	fun setFocusedColor(value: String) { this.focusedColor = value }
	fun setCheckedColor(value: String) { this.checkedColor = value }
	fun setDisabledColor(value: String) { this.disabledColor = value }
	fun setPressedColor(value: String) { this.pressedColor = value }
	fun setHoverColor(value: String) { this.hoverColor = value }
	fun setAccentColor(value: String) { this.accentColor = value }
	fun setIconColor(value: String) { this.iconColor = value }
	fun setSurfaceColor(value: String) { this.surfaceColor = value }
	fun setBorderColor(value: String) { this.borderColor = value }
	fun setRippleColor(value: String) { this.rippleColor = value }
	fun setHintColor(value: String) { this.hintColor = value }
	fun setErrorColor(value: String) { this.errorColor = value }
	fun setTintColor(value: String) { this.tintColor = value }
	fun setHighlightColor(value: String) { this.highlightColor = value }
	fun setOutlineColor(value: String) { this.outlineColor = value }
	fun setBackgroundColor(value: String) { this.backgroundColor = value }
	fun setDimColor(value: String) { this.dimColor = value }
	fun setPlaceholderColor(value: String) { this.placeholderColor = value }
	fun setLinkHoverColor(value: String) { this.linkHoverColor = value }
}
