package app.base2;

import android.animation.Animator;

import diary.journal.lock.mood.daily.activity.guide.GuideLoadingActivity;

public final class LoadingAnimatorListener implements Animator.AnimatorListener {
	public final GuideLoadingActivity activity;

	public LoadingAnimatorListener(GuideLoadingActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animator animation) {
		GuideLoadingActivity activity = this.activity;

		String text = activity.getString(2131887104);
		activity.binding.percentText.setText(text);
	}

	public void onAnimationStart(Animator animation) {
	}

	public void onAnimationCancel(Animator animation) {
	}

	public void onAnimationRepeat(Animator animation) {
	}
}
