/*
 * Notifies the owning layout's listener after each text edit, passing along the new text and the
 * layout itself.
 */
package app.diary.media

import android.text.Editable
import android.text.TextWatcher

/**
 * Forwards edited text to the layout's listener.
 */
class ScaleTextWatcher(val scaleLayout: MediaFrameView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Only this after-edit callback reports anything, and nothing happens when no listener is set.
     */
    override fun afterTextChanged(s: Editable?) {
        val scaleLayoutListener = scaleLayout.mScaleLayoutListener
        scaleLayoutListener?.onTextEdited(s, scaleLayout)
    }
}
