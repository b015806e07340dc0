package app.sticker

import app.util5.PrefsHelper
import billing2.BillingHelper
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import org.json.JSONArray
import collection.ListSorter

class RecentStickers(activity: DiaryActivity) : StickerData() {

    init {
        this.id = -1
        this.rank = 0
        this.icon = 2131231503L
        this.type = 4
        
        val ids = ArrayList<Long>()
        if (BillingHelper.hasMissingSkus()) {
            try {
                val stickerArray = JSONArray(PrefsHelper.getRecentStickers(activity))
                val len = stickerArray.length()
                for (i in 0 until len) {
                    ids.add(stickerArray.optLong(i))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        if (ids.isNotEmpty()) {
            val comparator = OrderComparator(OrderKey(0), 0)
            ListSorter.sortWith(ids, comparator)
            ids.add(0, -2L)
        }
        this.stickerIds = ids
    }
}
