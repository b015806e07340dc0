package app.base2;

import android.view.View;

import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;

public final class PwdKeyGroup38Listener  implements View.OnClickListener {
	public final GuidePwdSetActivity activity;
	public final int variant;

	public PwdKeyGroup38Listener(GuidePwdSetActivity activity, int variant) {
		this.activity = activity;
		this.variant = variant;
	}

	public void onClick(View view) {
		switch (variant) {
		case 0:
			String extra = GuidePwdSetActivity.EXTRA_CHANGE_MODE;
			activity.inputDigit(3);
			return;
		default:
		}
		String extra2 = GuidePwdSetActivity.EXTRA_CHANGE_MODE;
		activity.inputDigit(8);
	}
}
