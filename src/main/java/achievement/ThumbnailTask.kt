package achievement

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShowActivity
import drawable.AchievementProgressDrawable

/** Puts the badge of the unlocked tier on the unlock pop-up's share card. */
class ThumbnailTask(
    private val kind: Int,
    private val activity: AchievementShowActivity,
    private val achievement: Achievement
) : Runnable {

    override fun run() {
        val level = achievement.currentLevel()
        val drawable = AchievementProgressDrawable(
            activity,
            achievement.iconAt(level),
            achievement.percentAt(level) / 100f,
            activity.resources.getDimensionPixelSize(R.dimen.dp_161_4)
        )
        activity.runOnUiThread { activity.binding.detailBinding.roundImage.setImageDrawable(drawable) }
    }
}
