package app.home

import android.view.View
import bigday.BigDayItem

/**
 * Takes the big day card (and its header) out of the home list.
 */
class DeleteListener(val adapter: DiaryAdapter, val item: BigDayItem) : View.OnClickListener {

    override fun onClick(view: View) {
        val index = adapter.items.indexOfFirst { row -> row.values.any { it === item } }
        if (index < 0) {
            return
        }
        adapter.items.removeAt(index)
        if (index > 0 && adapter.items[index - 1].values.any { it is String }) {
            adapter.items.removeAt(index - 1)
        }
        adapter.notifyDataSetChanged()
    }
}
