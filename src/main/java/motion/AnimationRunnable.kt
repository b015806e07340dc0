package motion

import android.app.Activity
import android.view.View

/** Posted to a laid-out view of a screen: kind 4 fades the welcome content in (wide screens). */
class AnimationRunnable(
    val kind: Int,
    val activity: Activity,
    val view: View
) : Runnable {

    override fun run() {
        if (activity.isFinishing) {
            return
        }
        when (kind) {
            4 -> {
                view.alpha = 0f
                view.animate().alpha(1f).setDuration(DURATION).start()
            }
            else -> throw IllegalArgumentException("AnimationRunnable kind $kind")
        }
    }

    companion object {
        const val DURATION = 500L
    }
}
