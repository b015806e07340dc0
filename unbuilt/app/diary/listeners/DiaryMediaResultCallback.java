package app.diary.listeners;

import android.net.Uri;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.view.MyRelativeLayout;

public final class DiaryMediaResultCallback implements MyRelativeLayout.Callback, e.b_2 {
    public final DiaryActivity activity;

    public DiaryMediaResultCallback(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object obj) {
        Uri uri = (Uri) obj;
        String LOG_TAG = DiaryActivity.LOG_TAG;
        DiaryActivity activity = this.activity;
        if (uri != null) {
            activity.handlePickedUri(uri);
        } else {
            activity.getClass();
        }
    }
}
