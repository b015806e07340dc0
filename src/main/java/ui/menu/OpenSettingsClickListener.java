package ui.menu;

import android.view.View;

import app.base.BaseActivity;

import app.tracking.EventLogger;

import diary.journal.lock.mood.daily.activity.iap.IapActivity;

import click.ClickListener;

import text.StringDecoder;

public final class OpenSettingsClickListener extends ClickListener {

    public final MainFragment fragment;

	public OpenSettingsClickListener(MainFragment fragment) {
	    this.fragment = fragment;
	}

	@Override
	public final void handleClick(View view) {
	    if (!fragment.isAdded()) {
			return;
		}
		BaseActivity baseActivity = fragment.activity;
	        EventLogger.logEvent(baseActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		BaseActivity baseActivity2 = fragment.activity;
		IapActivity.Companion.start(baseActivity2, 0, StringDecoder.decode("", ""));
	}
}
