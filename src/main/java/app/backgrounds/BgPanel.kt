package app.backgrounds

import app.backdrop.model.BaseItem
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity

/** The editor's background picker: pages of background cells (BgAdapter) under the editor. */
class BgPanel(@JvmField val popupHelper: PopupHelper) {

    /** Opens the cells' pop-ups (delete a custom background) over the editor. */
    class PopupHelper(@JvmField val activity: DiaryActivity)

    /** What a page of cells reports to: its cells, the panel it sits in, and a picked background. */
    interface ItemCallback {
        val items: List<BaseItem>
        val panel: BgPanel
        fun onItemPicked(item: BaseItem)
    }
}
