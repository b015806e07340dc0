package app.diary.listeners;

import android.view.MotionEvent;
import android.view.View;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DiaryTouchListener implements View.OnTouchListener {

    public final int type;

    public final DiaryActivity activity;

    public DiaryTouchListener(DiaryActivity diaryActivity, int type) {
        this.type = type;
        this.activity = diaryActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DiaryActivity diaryActivity = this.activity;
        switch (this.type) {
            case 0:
                // Consume touches while a media item is being edited
                if (diaryActivity.mediaEditing) {
                    return true;
                }
                if (motionEvent.getAction() == 0) {
                    diaryActivity.hidePanels();
                }
                return false;
            default:
                if (motionEvent.getAction() == 0) {
                    diaryActivity.hidePanels();
                }
                return false;
        }
    }
}
