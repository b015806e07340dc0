package app.actions

import android.os.SystemClock
import android.view.View
import app.editor.RecordingDialog

/**
 * kind 28: the recording dialog's recorder has paused (on a worker thread); on the main thread the
 * clock stops, the time recorded so far is kept, and the dialog shows its resume state.
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        if (kind != 28) return
        val dialog = target as RecordingDialog
        val binding = dialog.binding
        binding.chronometer.stop()
        dialog.pausedElapsed = SystemClock.elapsedRealtime() - binding.chronometer.base
        binding.recordingDot.clearAnimation()
        binding.pauseIcon.visibility = View.GONE
        binding.resumeIcon.visibility = View.VISIBLE
        binding.recordButton.alpha = 1f
    }
}
