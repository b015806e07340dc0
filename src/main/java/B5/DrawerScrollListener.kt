package B5

import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.view.AchieveDrawerLayout

/** Fades the achievement pager and its header out as the list sheet is pulled up over them. */
class DrawerScrollListener(private val activity: AchievementActivity, private val kind: Int) :
    AchieveDrawerLayout.DrawerListener {

    override fun onDrawerScroll(offset: Float) {
        val alpha = 1f - offset
        activity.binding.viewPager.alpha = alpha
        activity.binding.title.alpha = alpha
        activity.binding.subtitle.alpha = alpha
    }
}
