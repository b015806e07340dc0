package animation

import android.view.View

/** Posted to a laid-out view: grows it a little and back, [times] times, to draw the eye to it. */
class ViewPulse(
    val view: View,
    val times: Int
) : Runnable {

    override fun run() {
        pulse(times)
    }

    private fun pulse(left: Int) {
        if (left <= 0) {
            return
        }
        view.animate().scaleX(SCALE).scaleY(SCALE).setDuration(HALF).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(HALF).withEndAction { pulse(left - 1) }.start()
        }.start()
    }

    companion object {
        const val SCALE = 1.06f
        const val HALF = 300L
    }
}
