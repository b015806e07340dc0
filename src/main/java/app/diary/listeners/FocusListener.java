package app.diary.listeners;

import android.view.View;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class FocusListener implements View.OnFocusChangeListener {
    public final DiaryActivity activity;

    public FocusListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DiaryActivity diaryActivity = this.activity;
        if (!hasFocus) {
            if (!diaryActivity.ignoreFocusLoss) {
                diaryActivity.setEditing(false);
            }
            diaryActivity.ignoreFocusLoss = false;
            return;
        }
        String tag = DiaryActivity.TAG;
        diaryActivity.getClass();
    }
}
