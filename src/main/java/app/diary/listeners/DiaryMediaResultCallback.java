package app.diary.listeners;

import android.net.Uri;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import androidx.activity.result.ActivityResultCallback;

public final class DiaryMediaResultCallback implements ActivityResultCallback<Uri> {
    public final DiaryActivity activity;

    public DiaryMediaResultCallback(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri obj) {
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
