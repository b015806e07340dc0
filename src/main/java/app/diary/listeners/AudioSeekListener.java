package app.diary.listeners;

import android.media.MediaPlayer;

import app.binding.AudioInfoBinding;
import app.editor.AudioEntry;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioSeekbar;

public final class AudioSeekListener implements AudioSeekbar.ProgressListener {
    public final DiaryActivity activity;
    public final long durationSeconds;
    public final AudioInfoBinding holder;
    public final int position;

    public AudioSeekListener(DiaryActivity activity, long j, AudioInfoBinding audioInfoBinding, int i) {
        this.activity = activity;
        this.durationSeconds = j;
        this.holder = audioInfoBinding;
        this.position = i;
    }

    @Override
    public void onProgressChanged(float progress, boolean fromUser) {
        String LOG_TAG = DiaryActivity.LOG_TAG;
        DiaryActivity activity = this.activity;
        activity.getClass();
        long totalMillis = this.durationSeconds * 1000;
        float seekMillis = progress * ((float) totalMillis);
        Number valueOf = Float.valueOf(seekMillis);
        long seekTime = valueOf.longValue();

        AudioInfoView infoView = (AudioInfoView) this.holder.second;
        infoView.subtitleText.setText(AudioEntry.formatTime(activity, totalMillis - seekTime));
        infoView.elapsedText.setText(AudioEntry.formatTime(activity, seekTime));
        long mediaDuration = activity.mediaDuration;
        if (mediaDuration > 500L) {
            infoView.progressBar.updateProgress(Long.valueOf((seekTime * 100) / mediaDuration).intValue(), false);
        }
        if (activity.playingIndex == this.position) {
            MediaPlayer mediaPlayer = activity.mediaPlayer;
            if (mediaPlayer != null && !fromUser) {
                mediaPlayer.seekTo(Float.valueOf(seekMillis).intValue());
            }
        }
    }
}
