package tasks

import android.app.Activity
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Posted to the welcome content once laid out: kind 2 sizes the welcome animation to the
 * content's width and plays it.
 */
class AnimationTask(
    val activity: Activity,
    val animationView: LottieAnimationView,
    val content: View,
    val kind: Int
) : Runnable {

    override fun run() {
        if (activity.isFinishing) {
            return
        }
        when (kind) {
            2 -> {
                val size = content.width
                if (size > 0) {
                    animationView.layoutParams.width = size
                    animationView.layoutParams.height = size
                    animationView.requestLayout()
                }
                animationView.setAnimation(ASSET)
                animationView.playAnimation()
            }
            else -> throw IllegalArgumentException("AnimationTask kind $kind")
        }
    }

    companion object {
        const val ASSET = "lottie_welcome.json"
    }
}
