package views

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** Readies a Lottie view: an animation that cannot be loaded hides the view instead of throwing. */
object LottieHelper {
    @JvmStatic
    fun prepare(view: LottieAnimationView) {
        view.setFailureListener { error ->
            error.printStackTrace()
            view.cancelAnimation()
            view.visibility = View.GONE
        }
    }
}
