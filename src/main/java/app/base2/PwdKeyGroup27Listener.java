package app.base2;

import android.view.View;

import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;

public final class PwdKeyGroup27Listener implements View.OnClickListener {
	public final GuidePwdSetActivity activity;
	public final int variant;

	public PwdKeyGroup27Listener(GuidePwdSetActivity activity, int variant) {
		this.activity = activity;
		this.variant = variant;
	}

	public void onClick(View view) {
		if (variant == 0) {
			String extra = GuidePwdSetActivity.EXTRA_CHANGE_MODE;
			activity.inputDigit(2);
		} else {
			String extra2 = GuidePwdSetActivity.EXTRA_CHANGE_MODE;
			activity.inputDigit(7);
		}
	}
}
