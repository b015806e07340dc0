package text

import android.graphics.Color
import android.widget.TextView

/** Sets a text's colour from a hidden colour string ("#AARRGGBB"); a string that is no colour leaves the text as it is. */
object TextHelper {

    @JvmStatic
    fun setTextColor(text: String, key: String, textView: TextView) {
        try {
            textView.setTextColor(Color.parseColor(StringDecoder.decode(text, key)))
        } catch (e: IllegalArgumentException) {
            // Not a colour: the text keeps the colour of its layout.
        }
    }

    @JvmStatic
    fun applyStyle(text: String, key: String, textView: TextView) = setTextColor(text, key, textView)

    @JvmStatic
    fun applyText(text: String, key: String, textView: TextView) = setTextColor(text, key, textView)
}
