package app.diary.timeline;

import android.view.animation.Animation;

public final class StickerAnimationListener implements Animation.AnimationListener {
    public final StickerPkgAdapter owner;

    public StickerAnimationListener(StickerPkgAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.getClass();
        animation.setStartOffset(0);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.getClass();
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
