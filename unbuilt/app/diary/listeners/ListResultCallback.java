package app.diary.listeners;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.List;

public final class ListResultCallback implements e.b_2 {
    public final DiaryActivity activity;

    public ListResultCallback(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object obj) {
        List list = (List) obj;
        String LOG_TAG = DiaryActivity.LOG_TAG;
        DiaryActivity activity = this.activity;
        activity.getClass();
        if (!list.isEmpty()) {
            activity.handlePickedUris(list);
        }
    }
}
