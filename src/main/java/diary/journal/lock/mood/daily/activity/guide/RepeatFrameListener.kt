package diary.journal.lock.mood.daily.activity.guide

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class RepeatFrameListener(private val lottieView: LottieAnimationView) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) {
        lottieView.setMinFrame(31)
        lottieView.setMaxFrame(50)
    }

}
