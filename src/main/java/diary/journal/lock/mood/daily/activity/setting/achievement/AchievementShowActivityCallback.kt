package diary.journal.lock.mood.daily.activity.setting.achievement

import android.view.View

/**
 * Does nothing when a page is tapped; the adapter only needs a callback to be present.
 */
class AchievementShowActivityCallback : AchievementPagerAdapter.OnItemClickListener {
    // 页面点击时无需额外处理
    override fun onItemClick(position: Int, imageView: View) {
    }
}
