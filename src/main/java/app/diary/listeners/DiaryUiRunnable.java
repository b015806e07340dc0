package app.diary.listeners;

import android.view.View;

import app.diary.timeline.StickerUtils;
import app.dialog.MoodDialog;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import text.StringDecoder;

public final class DiaryUiRunnable implements Runnable {
    public final int type;

    public final DiaryActivity activity;

    public DiaryUiRunnable(DiaryActivity diaryActivity, int type) {
        this.type = type;
        this.activity = diaryActivity;
    }

    @Override
    public final void run() {
        DiaryActivity diaryActivity = this.activity;
        switch (this.type) {
            case 0:
                diaryActivity.loadStickerGroups();
                if (diaryActivity.stickerPanel != null) {
                    // Hide the red point of every sticker tab that is already available
                    for (int i = 0; i < diaryActivity.stickerGroups.size(); i++) {
                        if (StickerUtils.isStickerAvailable(diaryActivity, diaryActivity.stickerGroups.get(i))) {
                            View childAt = diaryActivity.stickerPanel.tabPager.getChildAt(i);
                            if (childAt != null) {
                                View redPoint = childAt.findViewById(2131362912);
                                if (redPoint != null) {
                                    redPoint.setVisibility(8);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                MoodDialog moodDialog = new MoodDialog(diaryActivity, diaryActivity.entry, StringDecoder.decode("", ""), diaryActivity.new MoodChangeCallback());
                diaryActivity.moodDialog = moodDialog;
                moodDialog.show();
                diaryActivity.moodDialogShown = true;
                return;
        }
    }
}
