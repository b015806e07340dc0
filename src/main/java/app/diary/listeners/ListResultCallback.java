package app.diary.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.ArrayList;
import java.util.List;

public final class ListResultCallback implements ActivityResultCallback<List<Uri>> {
    public final DiaryActivity activity;

    public ListResultCallback(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(List<Uri> list) {
        String LOG_TAG = DiaryActivity.LOG_TAG;
        DiaryActivity activity = this.activity;
        activity.getClass();
        if (!list.isEmpty()) {
            activity.handlePickedUris(new ArrayList<>(list));
        }
    }
}
