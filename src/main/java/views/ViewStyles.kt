package views

import android.graphics.Color
import android.widget.TextView
import text.StringDecoder

/** Text colours the code keeps as hidden "#rrggbb" strings. */
object ViewStyles {
    /** Sets the colour that [StringDecoder.decode] gives for the hidden string. */
    @JvmStatic
    fun setTextColor(encoded: String, key: String, textView: TextView) {
        textView.setTextColor(Color.parseColor(StringDecoder.decode(encoded, key)))
    }

    @JvmStatic
    fun setTextFromKey(encoded: String, key: String, textView: TextView) {
        setTextColor(encoded, key, textView)
    }
}
