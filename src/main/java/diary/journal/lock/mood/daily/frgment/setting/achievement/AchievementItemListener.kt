/*
 * Supplies the pager's item-click callback as an empty handler, so tapping an achievement page
 * does nothing.
 */
package diary.journal.lock.mood.daily.frgment.setting.achievement

import android.view.View
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementPagerAdapter

class AchievementItemListener: AchievementPagerAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, imageView: View) {

    }
}
