package app.editor

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Screen updates posted back to the main thread after background work: kind 0 shows a resumed recording
 * (the clock runs on from the time recorded so far, the wave polls again, the pause button shows); any other
 * kind redraws the screen after its data was cleared.
 */
class UiTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as RecordingDialog
                val binding = dialog.binding
                binding.chronometer.base = SystemClock.elapsedRealtime() - dialog.pausedElapsed
                binding.chronometer.start()
                dialog.waveHandler.sendEmptyMessage(0)
                val blink = AlphaAnimation(0f, 1f)
                blink.duration = 1000
                blink.repeatCount = Animation.INFINITE
                blink.repeatMode = Animation.REVERSE
                binding.recordingDot.startAnimation(blink)
                binding.resumeIcon.visibility = View.GONE
                binding.pauseIcon.visibility = View.VISIBLE
                binding.recordButton.alpha = 0.15f
            }
            else -> (target as Activity).recreate()
        }
    }
}
