package events

import app.cloud.DiaryRepository
import app.data.DiaryLoader
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleActivity
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost
import text.StringDecoder

/** What the recycle bin does once the user confirmed; kind picks the job. */
class ActionCallback(val target: Any, val kind: Int) : RecycleListenerHost.RecycleListener {

    override fun onResult(list: ArrayList<*>) {
        val activity = target as RecycleActivity
        when (kind) {
            // Restore: the chosen entries leave the recycle bin.
            27 -> for (id in list) {
                val entry = DiaryRepository.getInstance().findById(activity, id as Long)
                if (entry != null) {
                    DiaryLoader.updateEntry(activity, entry, StringDecoder.decode("", ""))
                }
            }
        }
        activity.adapter?.selectedIds?.clear()
        activity.refreshList()
    }
}
