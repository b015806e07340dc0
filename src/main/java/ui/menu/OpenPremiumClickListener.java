package ui.menu;

import android.view.View;

import app.base.BaseActivity;

import app.tracking.EventLogger;

import diary.journal.lock.mood.daily.activity.iap.IapActivity;

import click.ClickListener;

import text.StringDecoder;

public final class OpenPremiumClickListener extends ClickListener {
	
	public final MainFragment baseFragment;

	public OpenPremiumClickListener(MainFragment baseFragment) {
		this.baseFragment = baseFragment;
	}

	@Override
	public final void handleClick(View view) {
		MainFragment baseFragment = this.baseFragment;
		BaseActivity baseActivity = baseFragment.activity;
	        EventLogger.logEvent(baseActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		BaseActivity baseActivity2 = baseFragment.activity;
		IapActivity.Companion.start(baseActivity2, 0, StringDecoder.decode("", ""));
	}
}
