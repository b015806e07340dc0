package data

import diary.journal.lock.mood.daily.activity.TabActivity

/**
 * Run after the habit challenge screen returns: the tabs show the new state. kind tells the
 * callers' uses apart.
 */
class HabitResultTask(val activity: TabActivity, val kind: Int) : Runnable {

    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.refreshAll()
        }
    }
}
