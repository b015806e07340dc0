package app.home

import android.content.Intent
import android.view.View
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayHomeListActivity

/**
 * Opens the big days list from the big day card; the tab screen refreshes on return (request 15).
 */
class DetailListener(val adapter: DiaryAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = adapter.activity
        activity.startActivityForResult(Intent(activity, BigDayHomeListActivity::class.java), 15)
    }
}
