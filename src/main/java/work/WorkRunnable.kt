package work

import app.data.DiaryLoader
import app.reminder.DiaryEntry
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleActivity

/** Background work of the recycle bin (kind 5): saves the entries whose status changed, then refreshes the list. */
class WorkRunnable(val kind: Int, val target: Any, val entries: ArrayList<Any?>) : Runnable {
    override fun run() {
        val activity = target as RecycleActivity
        for (entry in entries) {
            DiaryLoader.updateDiary(activity, entry as DiaryEntry)
        }
        activity.runOnUiThread { activity.refreshList() }
    }
}
