package app.frame

import android.view.View
import app.binding.CardEditorBinding

/** The shown caption keeps the height of the caption editor, so switching between them does not move the frame. */
class CaptionLayoutListener(private val binding: CardEditorBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val height = bottom - top
        if (height != oldBottom - oldTop) binding.titleText.minHeight = height
    }
}
