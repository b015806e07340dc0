/*
 * Listener for the timeline adapter's looping banner slide animation. Its only effect is to reset
 * the animation's start offset when the animation starts.
 */
package app.diary.timeline;

import android.view.animation.Animation;

public final class BannerAnimationListener implements Animation.AnimationListener {

    public final TimelineAdapter sticker;

    public BannerAnimationListener(TimelineAdapter item) {
        sticker = item;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Sets the start offset to zero as soon as the animation starts; the end and repeat
        // callbacks do nothing.
        animation.setStartOffset(0);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
