package app.diary.listeners;

import android.widget.HorizontalScrollView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DiaryActionRunnable implements Runnable {
    public final int mode;
    public final DiaryActivity activity;

    public DiaryActionRunnable(DiaryActivity diaryActivity, int i) {
        this.mode = i;
        this.activity = diaryActivity;
    }

    @Override
    public void run() {
        DiaryActivity activity = this.activity;
        int i = this.mode;
        switch (i) {
            case 0:
                String LOG_TAG = DiaryActivity.LOG_TAG;
                activity.updatePanels();
                if (activity.selectedMedia == null) {
                    activity.showPanel(1, false);
                    return;
                }
                return;
            case 1:
                HorizontalScrollView scrollView = activity.mediaLayout.scrollView;
                int scrollX = activity.entry.colorId;
                int gap = activity.getResources().getDimensionPixelSize(R.dimen.image_item_spacing);
                scrollView.smoothScrollTo(scrollX * gap, 0);
                return;
            default:
                String LOG_TAG2 = DiaryActivity.LOG_TAG;
                activity.refreshLayout(false);
                return;
        }
    }
}
