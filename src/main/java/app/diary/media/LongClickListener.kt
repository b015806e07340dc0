package app.diary.media

import android.content.Context
import android.view.View

/** A long press on a video selects it. */
class LongClickListener(private val context: Context, private val scaleLayout: MediaFrameView) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        scaleLayout.setSelect(true)
        scaleLayout.mScaleLayoutListener?.onSelectChanged(scaleLayout, true)
        return true
    }
}
