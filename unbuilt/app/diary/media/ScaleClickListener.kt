package app.diary.media

import android.view.View
import click.ClickListener

/**
 * Forwards clicks to the layout's listener, or toggles the dial image
 * while the scale view is active.
 */
class ScaleClickListener(val scaleLayout: MediaFrameView) : ClickListener() {
    override fun onClick(v: View?) {
        // An inactive scale view asks the listener for scaling; an active one only toggles the
        // dial.
        if (!scaleLayout.previewBinding.scaleView.isActive()) {
            scaleLayout.mScaleLayoutListener?.onScaleRequested(scaleLayout)
        } else {
            // toggle the dial image between visible and gone
            val dialGizmo = scaleLayout.previewBinding.dialImage
            // Any state other than GONE, including INVISIBLE, becomes GONE.
            dialGizmo.visibility = if (dialGizmo.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }
}
