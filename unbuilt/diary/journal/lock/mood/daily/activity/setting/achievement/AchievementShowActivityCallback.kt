package diary.journal.lock.mood.daily.activity.setting.achievement

import android.view.View

/**
 * Does nothing when a page is bound; the adapter only needs a callback to be present.
 */
class AchievementShowActivityCallback : AchievementPagerAdapter.PageCallback {
    // 页面绑定时无需额外处理
    override fun onBindPage(position: Int, holder: View) {
    }
}
