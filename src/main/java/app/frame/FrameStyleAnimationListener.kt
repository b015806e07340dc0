package app.frame

import android.view.animation.Animation

/** The "add a frame" pulse: each pass redraws the list once it has run, so a style picked meanwhile shows. */
class FrameStyleAnimationListener(private val adapter: FrameStyleAdapter) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        adapter.notifyDataSetChanged()
    }
}
