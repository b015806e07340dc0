package app.diary.media

import android.view.KeyEvent
import android.view.View

/** Backspace in the empty cursor field beside a picture asks to delete the picture. */
class CursorKeyListener(private val scaleLayout: MediaFrameView) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return false
        if (scaleLayout.cursorTextView.selectionStart > 0) return false
        val listener = scaleLayout.mScaleLayoutListener ?: return false
        listener.onDeleteRequested(scaleLayout)
        return true
    }
}
