package app.dispatch4

import android.animation.ValueAnimator
import android.view.View
import anim.AnimationEvent
import anim.ResultValue
import anim.Source
import com.inmobi.media.b1_2
import com.inmobi.media.i8_2
import widget.InputWatcher

class AnimationUpdateListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> b1_2.a(target as i8_2, payload as View, animator)
            1 -> ((target as InputWatcher.WatcherCallback).`this$0`.container.parent as View).invalidate()
            else -> {
                val event = AnimationEvent(payload as Source, animator)
                (target as ResultValue).post(event)
            }
        }
    }
}
