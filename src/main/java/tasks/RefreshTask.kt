package tasks

import diary.journal.lock.mood.daily.activity.iap.IapActivity

/** After a purchase the paywall closes with RESULT_OK, so the screen that opened it refreshes. */
class RefreshTask(private val activity: IapActivity, private val mode: Int) : Runnable {
    override fun run() {
        activity.resultCode = -1
        activity.finish()
    }
}
