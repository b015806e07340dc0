package app.base2;

import android.view.View;

import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;

public final class PwdKeyGroup149Listener implements View.OnClickListener {
	public final GuidePwdSetActivity activity;
	public final int variant;

	public PwdKeyGroup149Listener(GuidePwdSetActivity activity, int variant) {
		this.activity = activity;
		this.variant = variant;
	}

	public void onClick(View view) {
		switch (variant) {
		case 0:
			String extra = GuidePwdSetActivity.EXTRA_CHANGE_MODE;
			activity.inputDigit(1);
			return;
		case 1:
			String extra2 = GuidePwdSetActivity.EXTRA_CHANGE_MODE;
			activity.inputDigit(4);
			return;
		default:
		}
		String extra3 = GuidePwdSetActivity.EXTRA_CHANGE_MODE;
		activity.inputDigit(9);
	}
}
