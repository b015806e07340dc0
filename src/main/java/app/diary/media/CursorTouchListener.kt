package app.diary.media

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View

/** A touch on the cursor field beside a picture starts typing there; the field itself handles the touch. */
class CursorTouchListener(private val context: Context, private val scaleLayout: MediaFrameView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            scaleLayout.mScaleLayoutListener?.onEditStart()
        }
        return false
    }
}
