package tasks

import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity
import drawable.AchievementProgressDrawable

/** Draws the badge of tier 3 of a graded achievement, greyed with its progress ring until reached, on its tab. */
class LoadIconTask(private val activity: AchievementDetailActivity, private val kind: Int) : Runnable {

    override fun run() {
        val achievement = activity.achievement
        val size = (40 * activity.resources.displayMetrics.density).toInt()
        val drawable = AchievementProgressDrawable(activity, achievement.iconAt(2), achievement.percentAt(2) / 100f, size)
        activity.runOnUiThread { activity.binding.tabThird.setImageDrawable(drawable) }
    }
}
