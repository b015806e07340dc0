package delaytask

import app.util5.ActivityStack

/** Work run a while after a screen's action; mode picks the job. */
class DelayedTask(val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            // The launcher icon was switched: the app's screens close, so the launcher shows the new icon.
            0 -> ActivityStack.getInstance().finishAll()
        }
    }
}
