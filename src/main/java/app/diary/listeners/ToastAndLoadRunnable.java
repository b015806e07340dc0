package app.diary.listeners;

import app.util5.ToastHelper;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.ArrayList;

public final class ToastAndLoadRunnable implements Runnable {
    public final DiaryActivity activity;
    public final boolean hasError;
    public final boolean hasWarning;
    public final boolean hasInfo;
    public final ArrayList list;

    public ToastAndLoadRunnable(DiaryActivity diaryActivity, boolean z, boolean z2, boolean z3, ArrayList arrayList) {
        this.activity = diaryActivity;
        this.hasError = z;
        this.hasWarning = z2;
        this.hasInfo = z3;
        this.list = arrayList;
    }

    @Override
    public void run() {
        String LOG_TAG = DiaryActivity.LOG_TAG;
        DiaryActivity activity = this.activity;
        if (this.hasError) {
            new ToastHelper().showToast(activity, 1, activity.getString(R.string.toast_file_read_error));
        } else if (this.hasWarning) {
            new ToastHelper().showToast(activity, 1, activity.getString(R.string.toast_audio_read_error));
        } else if (this.hasInfo) {
            new ToastHelper().showToast(activity, 1, activity.getString(R.string.toast_unsupported_video));
        } else {
            DiaryActivity diaryActivity = this.activity;
            diaryActivity.getClass();
        }
        ArrayList list = this.list;
        if (!list.isEmpty()) {
            DiaryActivity activity2 = this.activity;
            activity2.insertMediaFiles(list);
            return;
        }
        this.activity.hideLoading();
    }
}
