package app.base2;

import android.view.View;

import app.analytics.AnalyticsTracker;

import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;

public final class PwdBackspaceListener implements View.OnClickListener {
	public final GuidePwdSetActivity activity;
	public final int variant;

	public PwdBackspaceListener(GuidePwdSetActivity activity, int variant) {
		this.activity = activity;
		this.variant = variant;
	}

    public void onClick(android.view.View view) {
		GuidePwdSetActivity activity = this.activity;
		switch (variant) {
		case 0:
			StringBuffer buffer;
			if (this.activity.pinBuffer.length() == 4) {
				if (this.activity.confirmBuffer.length() != 0 && this.activity.confirmBuffer.length() != 4) {
					buffer = this.activity.confirmBuffer;
					StringBuffer confirmBuffer = buffer;
					int confirmLastIndex = this.activity.confirmBuffer.length() - 1;
					confirmBuffer.deleteCharAt(confirmLastIndex);
					AnalyticsTracker.getInstance().logBackspace(activity);
					activity.updateDots();
				}
			} else if (this.activity.pinBuffer.length() != 0) {
				buffer = this.activity.pinBuffer;
				StringBuffer firstBuffer = buffer;
				int firstLastIndex = this.activity.pinBuffer.length() - 1;
				firstBuffer.deleteCharAt(firstLastIndex);
				AnalyticsTracker.getInstance().logBackspace(activity);
				activity.updateDots();
			}
			return;
		default:
			String extra = GuidePwdSetActivity.EXTRA_CHANGE_MODE;
			activity.inputDigit(6);
			return;
		}
	}
}
