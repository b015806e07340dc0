package effect

import android.view.View

/** Posted to laid-out views: kind 7 fades them in. */
class FadeInTask(
    val views: Iterable<View>,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> for (view in views) {
                view.alpha = 0f
                view.animate().alpha(1f).setDuration(DURATION).start()
            }
            else -> throw IllegalArgumentException("FadeInTask kind $kind")
        }
    }

    companion object {
        const val DURATION = 500L
    }
}
