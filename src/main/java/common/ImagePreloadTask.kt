package common

import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity

/** Fills the detail screen's info pop-up label with what the shown tier asks for. */
class ImagePreloadTask(private val activity: AchievementDetailActivity, private val kind: Int) : Runnable {

    override fun run() {
        val achievement = activity.achievement
        val text = achievement.detailAt(achievement.currentLevel())
        activity.runOnUiThread { activity.binding.popupContent.labelView.text = text }
    }
}
