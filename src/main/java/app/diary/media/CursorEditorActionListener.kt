package app.diary.media

import android.view.KeyEvent
import android.widget.TextView

/** The keyboard's action key in the cursor field beside a picture ends typing there. */
class CursorEditorActionListener(private val scaleLayout: MediaFrameView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val listener = scaleLayout.mScaleLayoutListener ?: return false
        listener.onEditEnd()
        return true
    }
}
