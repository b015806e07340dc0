package app.diary.listeners;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.LottieRowBinding;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class AnimationRestartListener implements Animator.AnimatorListener {
    public final DiaryActivity activity;

    public AnimationRestartListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        DiaryActivity diaryActivity = this.activity;
        if (diaryActivity.finishRequested && diaryActivity.animationReady) {
            LottieRowBinding lottieRowBinding = diaryActivity.lottieBinding;
            if (lottieRowBinding != null) {
                ((LottieAnimationView) lottieRowBinding.primaryAnimation).cancelAnimation();
            }
            DiaryActivity.afterAnimationStopped(this.activity);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        DiaryActivity diaryActivity = this.activity;
        if (diaryActivity.finishRequested && diaryActivity.animationReady) {
            LottieRowBinding lottieRowBinding = diaryActivity.lottieBinding;
            if (lottieRowBinding != null) {
                ((LottieAnimationView) lottieRowBinding.primaryAnimation).cancelAnimation();
            }
            DiaryActivity.afterAnimationStopped(this.activity);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
