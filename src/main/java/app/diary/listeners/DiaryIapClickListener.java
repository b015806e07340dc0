package app.diary.listeners;

import android.content.Intent;
import android.view.View;

import app.result.ResultLauncher;
import app.tracking.EventLogger;
import click.ClickListener;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import text.StringDecoder;

public final class DiaryIapClickListener extends ClickListener {

    public final DiaryActivity activity;

    public DiaryIapClickListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onViewClick(View view) {
        EventLogger.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        DiaryActivity diaryActivity = this.activity;
        ResultLauncher<Intent> resultLauncher = diaryActivity.purchaseLauncher;
        String source = StringDecoder.decode("", "");
        String scene = StringDecoder.decode("", "");
        IapActivity.Companion.startWithLauncherAndSource(diaryActivity, 5, resultLauncher, source, scene);
    }
}
