package app.home

import android.view.View
import app.cloud.AppPrefs

/**
 * Closes the "write today" prompt card: it stays away until tomorrow, as after writing an entry.
 */
class LayoutListener(val adapter: DiaryAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        AppPrefs.putLong(adapter.activity, "last_add_diary_date", System.currentTimeMillis())
        if (position in adapter.items.indices) {
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.items.size - position)
        }
    }
}
