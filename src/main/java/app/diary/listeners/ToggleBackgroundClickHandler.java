package app.diary.listeners;

import android.view.View;

import app.diary.timeline.StickerView;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import click.ClickListener;

public final class ToggleBackgroundClickHandler extends ClickListener {
    public final int mode;
    public final DiaryActivity activity;

    public ToggleBackgroundClickHandler(DiaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.mode) {
            case 0: {
                DiaryActivity act = this.activity;
                StickerView stickerView = act.stickerView;
                if (stickerView != null) {
                    act.binding.contentContainer.removeView(stickerView);
                    act.binding.contentContainer.addView(act.stickerView, 2);
                    act.binding.frontButton.setAlpha(1.0f);
                    act.binding.backButton.setAlpha(0.5f);
                    act.diary.layerOrder = act.computeLayerOrder(act);
                    act.onContentChanged();
                }
                break;
            }
            default: {
                DiaryActivity act2 = this.activity;
                if (!act2.isSaving && !act2.isLeaving) {
                    act2.saveDiary(true, false);
                    break;
                }
                break;
            }
        }
    }
}
