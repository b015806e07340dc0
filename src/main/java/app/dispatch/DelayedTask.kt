package app.dispatch

import android.content.Context
import android.view.inputmethod.InputMethodManager
import diary.journal.lock.mood.daily.activity.SearchActivity
import diary.journal.lock.mood.daily.activity.SplashActivity
import diary.journal.lock.mood.daily.activity.TabActivity
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar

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
            // Back on the tabs while a backup runs: the sync animation shows its state again.
            0 -> (target as TabActivity).updateLottieAnimation()
            // A progress tick on the timer thread: the bar redraws on the main thread.
            6 -> (target as RoundProgressBar).invalidate()
            // Search screen resumed: focus the search field and bring up the keyboard.
            25 -> {
                val search = target as SearchActivity
                search.searchField.requestFocus()
                (search.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(search.searchField, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
