package app.backgrounds

import android.view.View
import app.binding.ItemTag
import app.diary.listeners.DiaryPickerLauncher

/**
 * A tap on a background cell: the empty custom cell picks a picture to add, any other cell becomes
 * the entry's background.
 */
class BgClickListener(private val adapter: BgAdapter, private val binding: ItemTag) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = binding.root.tag as? Int ?: return
        val item = adapter.items.getOrNull(position) ?: return
        val activity = adapter.activity
        if (item.type == 3 && item.label.isEmpty()) {
            activity.pickingBackdrop = true
            DiaryPickerLauncher(activity).openFilePicker()
            return
        }
        adapter.select(item, false)
        activity.pendingBackdrop = item
        activity.markEdited()
        activity.refreshBackdrop()
        adapter.itemCallback?.onItemPicked(item)
    }
}
