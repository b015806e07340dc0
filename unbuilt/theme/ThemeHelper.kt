package theme

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.settings.ThemeStyle
import app.util5.ColorTints

/** Tints guide controls for the current theme; a null theme leaves them as they are. */
object ThemeHelper {

    @JvmStatic
    fun applyImageColor(context: Context, imageView: ImageView, theme: ThemeStyle?) {
        if (theme != null) {
            ColorTints.setIconColor(theme, context, imageView)
        }
    }

    @JvmStatic
    fun applyTextColor(context: Context, theme: ThemeStyle?, textView: TextView) {
        if (theme != null) {
            ColorTints.setTextColorFromTheme(context, theme, textView)
        }
    }
}
