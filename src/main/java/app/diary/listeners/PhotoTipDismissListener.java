package app.diary.listeners;

import android.view.View;

import app.base.StartupTask;
import app.util5.PrefsHelper;
import app.frame.FrameHelper;
import app.frame.JsonState;
import click.ClickListener;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PhotoTipDismissListener extends ClickListener {
    public final DiaryActivity activity;

    public PhotoTipDismissListener(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        DiaryActivity activity = this.activity;
        activity.binding.footer.photoTipButton.setPressed(false);
        PrefsHelper.getPrefs(activity).edit().putBoolean("show_photo_frame_tip", false).apply();
        CopyOnWriteArrayList<JsonState> states = FrameHelper.states;
        FrameHelper.cancelAnimation(activity.binding.photoTipView);
        activity.binding.photoTipView.setVisibility(8);
        if (activity.selectedMedia != null) {
            StartupTask newFrameRunnable = new StartupTask(this, 25);
            activity.handler.postDelayed(newFrameRunnable, 100L);
        }
    }
}
