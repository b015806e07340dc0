/*
 * Animation listener that drives the paint activity's animated icon from a float animator. Each
 * frame maps progress linearly to a uniform scale, scaleStart + scaleDelta × progress, and a
 * rotation, rotationStart + rotationDelta × progress, so at progress 1 each reaches start plus
 * delta.
 */
package app.paint.support;

import android.animation.ValueAnimator;

import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;

public final class ScaleRotateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PaintActivity activity;
    public final float scaleStart;
    public final float scaleDelta;
    public final float rotationStart;
    public final float rotationDelta;

    public ScaleRotateListener(PaintActivity activity, float scaleStart, float scaleDelta, float rotationStart, float rotationDelta) {
        this.activity = activity;
        this.scaleStart = scaleStart;
        this.scaleDelta = scaleDelta;
        this.rotationStart = rotationStart;
        this.rotationDelta = rotationDelta;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        PaintActivity activity = this.activity;
        // The cast assumes the animator yields Float values, as ValueAnimator.ofFloat does.
        // Example: scaleStart 0.5, scaleDelta 0.5, progress 0.4 gives a scale of 0.7 on both axes.
        float progress = (Float) anim.getAnimatedValue();
        float scale = scaleDelta * progress + scaleStart;
        activity.binding.animatedIcon.setScaleX(scale);
        activity.binding.animatedIcon.setScaleY(scale);
        activity.binding.animatedIcon.setRotation(rotationDelta * progress + rotationStart);
    }
}
