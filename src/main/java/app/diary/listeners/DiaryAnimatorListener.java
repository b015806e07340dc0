package app.diary.listeners;

import android.animation.Animator;

import app.binding.LottieRowBinding;
import com.airbnb.lottie.LottieAnimationView;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DiaryAnimatorListener implements Animator.AnimatorListener {

    public final DiaryActivity activity;

    public DiaryAnimatorListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        DiaryActivity diaryActivity = this.activity;
        if (diaryActivity.stopAnimationRequested && diaryActivity.animationRunning) {
            LottieRowBinding lottieRowBinding = diaryActivity.lottieBinding;
            if (lottieRowBinding != null) {
                ((LottieAnimationView) lottieRowBinding.primaryAnimation).pauseAnimation();
            }
            DiaryActivity.onLottieStopped(diaryActivity);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        DiaryActivity diaryActivity = this.activity;
        if (diaryActivity.stopAnimationRequested && diaryActivity.animationRunning) {
            LottieRowBinding lottieRowBinding = diaryActivity.lottieBinding;
            if (lottieRowBinding != null) {
                ((LottieAnimationView) lottieRowBinding.primaryAnimation).pauseAnimation();
            }
            DiaryActivity.onLottieStopped(diaryActivity);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
