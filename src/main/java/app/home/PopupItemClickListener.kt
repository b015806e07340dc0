package app.home

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import app.util5.PrefsHelper
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayHomeListActivity

/**
 * Item of the home menu popup; kind 0 opens the big days list and clears its red point.
 */
class PopupItemClickListener(val kind: Int, val fragment: HomeFragment, val popupWindow: PopupWindow) :
    View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
        val activity = fragment.activity ?: return
        if (kind == 0) {
            PrefsHelper.prefs(activity).edit().putBoolean("is_show_big_day_red_point", false).apply()
            fragment.refreshHeader(false)
            activity.startActivityForResult(Intent(activity, BigDayHomeListActivity::class.java), 15)
        }
    }
}
