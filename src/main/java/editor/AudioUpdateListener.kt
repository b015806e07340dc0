package editor

import android.animation.ValueAnimator
import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView

/** Kind 0: the audio card's height follows the animated value while it opens or folds. */
class AudioUpdateListener(
    val view: AudioInfoView,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                view.layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
            else -> throw IllegalArgumentException("AudioUpdateListener kind $kind")
        }
    }
}
