package C6

import android.content.Intent
import android.view.View
import click.ClickListener
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShareActivity

/** kind 17: the achievements screen's share button shares the achievement centred in the pager. */
class ViewClickListener(private val target: Any, private val kind: Int) : ClickListener() {

    override fun onSingleClick(view: View) {
        if (kind != 17) return
        val activity = target as AchievementActivity
        if (activity.achievements.isEmpty()) return
        val achievement = activity.achievements[activity.binding.viewPager.currentItem % activity.achievements.size]
        val intent = Intent(activity, AchievementShareActivity::class.java)
        intent.putExtra(AchievementShareActivity.EXTRA_ACHIEVEMENT, achievement)
        intent.putExtra(AchievementShareActivity.EXTRA_POSITION, achievement.currentLevel())
        activity.startActivity(intent)
    }
}
