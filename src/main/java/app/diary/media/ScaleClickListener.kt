package app.diary.media

import android.view.View
import click.ClickListener

/**
 * Forwards clicks to the layout's listener, or toggles the play button
 * while the block is selected.
 */
class ScaleClickListener(val scaleLayout: MediaFrameView) : ClickListener() {
    override fun onClick(v: View?) {
        // An unselected block asks the listener for scaling; a selected one only toggles the
        // play button.
        if (!scaleLayout.mSelect) {
            scaleLayout.mScaleLayoutListener?.onScaleRequested(scaleLayout)
        } else {
            val dialGizmo = scaleLayout.playButton
            // Any state other than GONE, including INVISIBLE, becomes GONE.
            dialGizmo.visibility = if (dialGizmo.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }
}
