package app.base2;

import android.animation.ValueAnimator;

import diary.journal.lock.mood.daily.activity.guide.GuideLoadingActivity;

import text.StringDecoder;

import java.text.DecimalFormat;

public final class LoadingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final GuideLoadingActivity activity;
	public final DecimalFormat percentFormat;

	public LoadingUpdateListener(GuideLoadingActivity activity,
			DecimalFormat percentFormat) {
		this.activity = activity;
		this.percentFormat = percentFormat;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		String tag = GuideLoadingActivity.TAG;
		GuideLoadingActivity activity = this.activity;
		DecimalFormat percentFormat = this.percentFormat;

		float f = (Float) animation.getAnimatedValue();

		activity.binding.progressView.setSmoothPercent(f / 100f);

		int percentage = (int) f;
		String label = percentFormat.format(percentage)
				+ StringDecoder.decode("", "");
		activity.binding.percentText.setText(label);
	}
}
