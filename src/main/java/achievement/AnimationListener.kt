package achievement

import android.view.View
import android.view.animation.Animation
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShowActivity

/** The unlock pop-up's rays: both show as they swing in, and the glow behind them pulses once they are in place. */
class AnimationListener(private val activity: AchievementShowActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        activity.binding.iconTwo.visibility = View.VISIBLE
        activity.binding.iconThree.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.binding.iconFour.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
