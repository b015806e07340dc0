package animation

import android.app.Activity
import android.view.View

/** Posted to laid-out views of a screen: kind 2 lets the texts rise into place while fading in. */
class TextAnimator(
    val kind: Int,
    val views: Iterable<View>,
    val activity: Activity
) : Runnable {

    override fun run() {
        if (activity.isFinishing) {
            return
        }
        when (kind) {
            2 -> {
                val rise = activity.resources.displayMetrics.density * 12f
                for (view in views) {
                    view.alpha = 0f
                    view.translationY = rise
                    view.animate().alpha(1f).translationY(0f).setDuration(DURATION).start()
                }
            }
            else -> throw IllegalArgumentException("TextAnimator kind $kind")
        }
    }

    companion object {
        const val DURATION = 400L
    }
}
