package app.frame

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.binding.CardEditorBinding

/** The caption being typed under a framed picture takes the typeface of its language. */
class CaptionTextWatcher(private val binding: CardEditorBinding, private val context: Context) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        FrameHelper.setTypefaceByLanguage(context, binding.editText as TextView)
    }
}
