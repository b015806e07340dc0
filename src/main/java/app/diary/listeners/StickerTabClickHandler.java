package app.diary.listeners;

import android.content.Intent;
import android.view.View;

import app.diary.timeline.StickerView;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.sticker.StickerPkgListActivity;
import text.StringDecoder;
import click.ClickListener;

public final class StickerTabClickHandler extends ClickListener {
    public final int mode;
    public final DiaryActivity activity;

    public StickerTabClickHandler(DiaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        DiaryActivity act = this.activity;
        switch (this.mode) {
            case 0: {
                StickerView stickerView = act.stickerView;
                if (stickerView != null) {
                    act.binding.contentContainer.bringChildToFront(stickerView);
                    act.binding.frontButton.setAlpha(0.5f);
                    act.binding.backButton.setAlpha(1.0f);
                    act.diary.layerOrder = act.computeLayerOrder(act);
                    act.onContentChanged();
                }
                break;
            }
            default: {
                // Opens the sticker package list
                act.hidePanels();
                String tabSection = StringDecoder.decode("", "");
                Intent intent = new Intent(act, StickerPkgListActivity.class);
                intent.putExtra(StickerPkgListActivity.extraKey, tabSection);
                act.startActivityForResult(intent, 2005);
                break;
            }
        }
    }
}
