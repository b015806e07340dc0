package app.analytics

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/** The views of the home list's loading row: its animation and its message. */
class LoadingBinding {
    lateinit var animation: LottieAnimationView
    lateinit var message: TextView
}
