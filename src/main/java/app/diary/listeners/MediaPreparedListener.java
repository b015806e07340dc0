package app.diary.listeners;

import android.media.MediaPlayer;

import app.base.BaseActivity;

import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioSearchActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final BaseActivity ref;
    public final int position;

    public MediaPreparedListener(BaseActivity baseActivity, int i, int i2) {
        this.mode = i2;
        this.ref = baseActivity;
        this.position = i;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                DiaryPreviewActivity diaryPreviewActivity = (DiaryPreviewActivity) this.ref;
                diaryPreviewActivity.mediaPlayer.start();
                diaryPreviewActivity.playingIndex = this.position;
                diaryPreviewActivity.refreshPlayingState();
                diaryPreviewActivity.progressHandler.sendEmptyMessageDelayed(0, 100L);
                return;
            default:
                AudioSearchActivity audioSearchActivity = (AudioSearchActivity) this.ref;
                audioSearchActivity.mediaPlayer.start();
                audioSearchActivity.playingIndex = this.position;
                audioSearchActivity.progressHandler.sendEmptyMessageDelayed(1, 100L);
                return;
        }
    }
}
