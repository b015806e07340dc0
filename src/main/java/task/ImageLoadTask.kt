package task

import achievement.Achievement
import android.widget.ImageView
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementPagerAdapter
import drawable.AchievementProgressDrawable

/** Builds a pager page's badge (with its progress ring while unfinished) off the main thread and shows it. */
class ImageLoadTask(
    private val adapter: AchievementPagerAdapter,
    private val achievement: Achievement,
    private val imageView: ImageView,
    private val kind: Int
) : Runnable {

    override fun run() {
        val activity = adapter.activity
        val level = achievement.currentLevel()
        val drawable = AchievementProgressDrawable(
            activity,
            achievement.iconAt(level),
            achievement.percentAt(level) / 100f,
            activity.resources.getDimensionPixelSize(R.dimen.dp_161_4)
        )
        activity.runOnUiThread { imageView.setImageDrawable(drawable) }
    }
}
