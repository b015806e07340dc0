package app.diary.listeners;

import android.view.View;

import app.tracking.EventLogger;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import text.StringDecoder;
import click.ClickListener;

/**
 * Click listener for the upgrade/premium button.
 */
public final class IapUpgradeClickListener extends ClickListener {
    public final DiaryActivity activity;

    public IapUpgradeClickListener(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        EventLogger.logEvent(this.activity, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        IapActivity.Companion.startWithLauncherAndSource(this.activity, 6, this.activity.iapLauncher,
                StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }
}
