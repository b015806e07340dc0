package app.diary.listeners;

import android.view.View;

import app.binding.AudioInfoBinding;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView;

public final class AudioSeekClickListener implements View.OnClickListener {
    public final DiaryActivity activity;
    public final long durationSeconds;
    public final String title;
    public final int position;
    public final AudioInfoBinding holder;

    public AudioSeekClickListener(DiaryActivity activity, long durationSeconds, String title, int position, AudioInfoBinding holder) {
        this.activity = activity;
        this.durationSeconds = durationSeconds;
        this.title = title;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        long totalDuration = this.durationSeconds * 1000;
        DiaryActivity activity = this.activity;
        activity.mediaDuration = totalDuration;
        AudioInfoBinding binding = this.holder;
        int progressPercent = (int) (totalDuration * ((AudioInfoView) binding.second).seekbar.getProgress());
        String name = this.title;
        activity.seekMedia(this.position, progressPercent, name);
    }
}
