package diary.journal.lock.mood.daily.activity.setting.achievement

import android.animation.Animator
import android.view.View

class HideOnEndListener(val activity: AchievementDetailActivity) : Animator.AnimatorListener{

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.celebrationAnimation.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
