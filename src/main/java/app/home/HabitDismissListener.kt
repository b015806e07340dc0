package app.home

import android.view.View
import app.base.BaseActivity
import app.cloud.AppPrefs

/**
 * Closes the habit challenge card for today and takes it out of the home list.
 */
class HabitDismissListener(val adapter: DiaryAdapter, val activity: BaseActivity, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        AppPrefs.putLong(activity, "closed_habit_card_timestamp", System.currentTimeMillis())
        if (position in adapter.items.indices) {
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.items.size - position)
        }
    }
}
