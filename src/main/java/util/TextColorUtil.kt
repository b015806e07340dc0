package util

import android.graphics.Color
import android.widget.TextView
import text.StringDecoder

/** Sets a text colour that is kept as a hidden string. */
object TextColorUtil {

    @JvmStatic
    fun applyEncodedTextColor(encoded: String, key: String, textView: TextView) {
        textView.setTextColor(Color.parseColor(StringDecoder.decode(encoded, key)))
    }
}
