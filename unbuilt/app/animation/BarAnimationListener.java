package app.animation;

import android.animation.ValueAnimator;

import diary.journal.lock.mood.daily.view.mood.MoodStatisticsView;

/** Grows the mood bars: each animation frame sets the chart's progress (0 to 1) and redraws it. */
public final class BarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MoodStatisticsView view;

    public BarAnimationListener(MoodStatisticsView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.animProgress = (Float) animation.getAnimatedValue();
        this.view.invalidate();
    }
}
