package editor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView

/** When the audio card's open/fold animation ends, the card is marked [expanded]. */
class AudioAnimatorListener(
    val view: AudioInfoView,
    val expanded: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.expanded = expanded
    }
}
