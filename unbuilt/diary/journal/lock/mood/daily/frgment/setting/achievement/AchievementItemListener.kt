package diary.journal.lock.mood.daily.frgment.setting.achievement

import android.view.View

class AchievementItemListener: AchievementPagerAdapter.ItemListener {
    /**
     * Selecting a page item does nothing here; paging is handled through the pager listener.
     */
    override fun onItemSelection(view: View?, position: Int) {

    }
}
