package app.diary.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final DiaryActivity activity;

    public final int index;

    public EditorActionListener(DiaryActivity diaryActivity, int index) {
        this.activity = diaryActivity;
        this.index = index;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != 6) {
            return false;
        }
        this.activity.focusItem(this.index + 1, false);
        return true;
    }
}
