package app.diary.listeners;

import android.view.View;

import app.diary.media.MediaFrameView;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import click.ClickListener;

public final class DiaryToolClickHandler extends ClickListener {
    public final int mode;
    public final DiaryActivity activity;

    public DiaryToolClickHandler(DiaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        DiaryActivity act = this.activity;
        switch (this.mode) {
            case 0: {
                act.onMoreClick();
                break;
            }
            default: {
                act.binding.recordButton.root.setPressed(false);
                MediaFrameView media = act.currentMedia;
                if (media != null) {
                    DiaryActivity.onMediaClick(act, media);
                }
                break;
            }
        }
    }
}
