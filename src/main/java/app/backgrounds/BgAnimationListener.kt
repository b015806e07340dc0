/*
 * Listens to BgAdapter's shared slide animation, resetting its start offset to zero on each start
 * and ignoring end and repeat.
 */
package app.backgrounds

import android.view.animation.Animation

class BgAnimationListener(
    val adapter: BgAdapter
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        animation.startOffset = 0
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
