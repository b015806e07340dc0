package app.dispatch

import diary.journal.lock.mood.daily.activity.SplashActivity

/** Work posted to run later; mode picks the job for its target. */
class DelayedTask(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            // The launcher's minimum show time is over: navigation may go once the rest is ready.
            26 -> {
                val splash = target as SplashActivity
                splash.splashAnimationDone = true
                splash.scheduleNavigation()
            }
        }
    }
}
