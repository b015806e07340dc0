package app.diary.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import app.frame.FrameHelper;
import app.frame.JsonState;
import text.StringDecoder;
import app.util5.PrefsHelper2;
import click.ClickListener;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaButtonClickListener extends ClickListener {
    public final DiaryActivity activity;

    public MediaButtonClickListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onViewClick(View view) {
        DiaryActivity diaryActivity = this.activity;
        if (diaryActivity.currentDiary != null) {
            CopyOnWriteArrayList<JsonState> copyOnWriteArrayList = FrameHelper.frames;
            if (FrameHelper.hasStoragePermission(diaryActivity)) {
                FrameHelper.saveToGallery(diaryActivity, new File(diaryActivity.currentDiary.getDiaryMediaFile().getNameWithSuffix()), true);
                return;
            }
            boolean permissionResult = ActivityCompat.shouldShowRequestPermissionRationale(diaryActivity, StringDecoder.decode("", ""));
            if (PrefsHelper2.isFlagEnabled(diaryActivity) || permissionResult) {
                PrefsHelper2.disableFlag(diaryActivity);
                ActivityCompat.requestPermissions(diaryActivity, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}, 2007);
                return;
            }
            FrameHelper.showConfirmDialog(diaryActivity);
        }
    }
}
