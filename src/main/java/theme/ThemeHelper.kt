package theme

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cloud.DiaryRepository
import app.settings.ThemeStyle
import app.util5.ColorTints
import app.util5.ThemeUtils

/**
 * Colours screen controls for a theme: icons, titles and texts, buttons, dividers; a null theme
 * leaves them as they are. Screens name these steps in several ways (applyTint, styleText, …).
 */
object ThemeHelper {

    /** The theme the user picked. */
    @JvmStatic
    fun getCurrentTheme(context: Context): ThemeStyle = DiaryRepository.getInstance().loadTheme(context)

    @JvmStatic
    fun getTheme(context: Context): ThemeStyle = getCurrentTheme(context)

    @JvmStatic
    fun getInstance(): ThemeHelper = this

    /** The theme's background picture behind a screen. */
    @JvmStatic
    fun applyBackground(context: Context, imageView: ImageView, theme: ThemeStyle?) =
        ThemeUtils.loadBackground(theme, context, imageView)

    @JvmStatic
    fun applyImageColor(context: Context, imageView: ImageView, theme: ThemeStyle?) {
        if (theme != null) {
            ColorTints.setIconColor(theme, context, imageView)
        }
    }

    @JvmStatic
    fun applyToView(context: Context, imageView: ImageView, theme: ThemeStyle?) = applyImageColor(context, imageView, theme)

    @JvmStatic
    fun applyTint(context: Context, imageView: ImageView, theme: ThemeStyle?) = applyImageColor(context, imageView, theme)

    @JvmStatic
    fun applyIconStyle(context: Context, imageView: ImageView, theme: ThemeStyle?) = applyImageColor(context, imageView, theme)

    @JvmStatic
    fun applyBackIcon(context: Context, imageView: ImageView, theme: ThemeStyle?) = applyImageColor(context, imageView, theme)

    @JvmStatic
    fun applyToolbar(context: Context, imageView: ImageView, theme: ThemeStyle?) = applyImageColor(context, imageView, theme)

    @JvmStatic
    fun tintIcon(context: Context, imageView: ImageView, theme: ThemeStyle?) = applyImageColor(context, imageView, theme)

    @JvmStatic
    fun applyTextColor(context: Context, theme: ThemeStyle?, textView: TextView) {
        if (theme != null) {
            ColorTints.setTextColorFromTheme(context, theme, textView)
        }
    }

    @JvmStatic
    fun applyToTheme(context: Context, theme: ThemeStyle?, textView: TextView) = applyTextColor(context, theme, textView)

    @JvmStatic
    fun applyTextStyle(context: Context, theme: ThemeStyle?, textView: TextView) = applyTextColor(context, theme, textView)

    @JvmStatic
    fun applyTitleText(context: Context, theme: ThemeStyle?, textView: TextView) = applyTextColor(context, theme, textView)

    @JvmStatic
    fun applyTitle(context: Context, theme: ThemeStyle?, textView: TextView) = applyTextColor(context, theme, textView)

    @JvmStatic
    fun styleTitle(context: Context, theme: ThemeStyle?, textView: TextView) = applyTextColor(context, theme, textView)

    @JvmStatic
    fun styleText(context: Context, theme: ThemeStyle?, textView: TextView) = applyTextColor(context, theme, textView)

    /** Main text colour of the theme. */
    @JvmStatic
    fun getTextColor(context: Context, theme: ThemeStyle): Int = ColorTints.resolveTextColor(context, theme.dark)

    @JvmStatic
    fun textColorFor(context: Context, theme: ThemeStyle): Int = getTextColor(context, theme)

    /** Text colour on a light or dark theme. */
    @JvmStatic
    fun getIconColor(context: Context, dark: Boolean): Int = ColorTints.resolveTextColor(context, dark)

    /** Colour of secondary (description) texts. */
    @JvmStatic
    fun getSecondaryTextColor(context: Context, theme: ThemeStyle): Int = ColorTints.resolveIconColor(context, theme)

    @JvmStatic
    fun accentColor(context: Context, theme: ThemeStyle): Int = theme.getPrimaryColorInt()

    /** A button filled with the theme's main colour. */
    @JvmStatic
    fun applyButtonStyle(theme: ThemeStyle?, view: View) {
        if (theme != null) {
            ColorTints.tintAccent(theme, view)
        }
    }

    @JvmStatic
    fun applyButton(theme: ThemeStyle?, view: View) = applyButtonStyle(theme, view)

    @JvmStatic
    fun styleButton(theme: ThemeStyle?, view: View) = applyButtonStyle(theme, view)

    /** A surface (card, row) tinted light or dark to suit the theme. */
    @JvmStatic
    fun applyTint(theme: ThemeStyle?, view: View) {
        if (theme != null) {
            ColorTints.tintByTheme(theme, view)
        }
    }

    /** An icon in the theme's title colour. */
    @JvmStatic
    fun applyIconTint(theme: ThemeStyle?, imageView: ImageView) {
        if (theme != null) {
            ColorTints.setImageFilterFromString(theme, imageView)
        }
    }

    @JvmStatic
    fun applyFooter(theme: ThemeStyle?, textView: TextView) {
        if (theme != null) {
            ColorTints.setTextColorByTheme(theme, textView)
        }
    }

    /** The outline of a framed row, in the theme's shadow colour. */
    @JvmStatic
    fun applyBorder(theme: ThemeStyle?, view: View) {
        if (theme != null) {
            ColorTints.tintBackground(theme, view)
        }
    }

    /** A thin separator line: light on dark themes, dark on light ones. */
    @JvmStatic
    fun applyDivider(theme: ThemeStyle?, view: View) {
        if (theme != null) {
            view.setBackgroundColor(if (theme.dark) 0x1FFFFFFF else 0x1F000000)
        }
    }
}
