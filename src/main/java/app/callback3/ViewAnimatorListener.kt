package app.callback3

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class ViewAnimatorListener(val view: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        view.setMinFrame(47)
        view.setMaxFrame(85)
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
