package app.animation;

import android.animation.ValueAnimator;

import diary.journal.lock.mood.daily.view.mood.MoodStatisticsView;

/**
 * Grows the bars of a MoodStatisticsView with the animated fraction.
 */
public final class BarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MoodStatisticsView view;

    public BarAnimationListener(MoodStatisticsView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.animProgress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
