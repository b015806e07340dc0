// Stands in for shrunk internals of an animation library merged into the app (package anim); nothing posts these.
package anim;

import android.animation.ValueAnimator;

/** One frame of an animation, from its source. */
public class AnimationEvent {
    public final Source source;
    public final ValueAnimator animator;

    public AnimationEvent(Source source, ValueAnimator animator) {
        this.source = source;
        this.animator = animator;
    }
}
