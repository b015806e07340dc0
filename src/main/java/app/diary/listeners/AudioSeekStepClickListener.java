package app.diary.listeners;

import android.view.View;

import app.binding.AudioInfoBinding;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView;

public final class AudioSeekStepClickListener implements View.OnClickListener {
    public final DiaryActivity activity;
    public final long durationSeconds;
    public final String title;
    public final int position;
    public final AudioInfoBinding holder;

    public AudioSeekStepClickListener(DiaryActivity activity, long j, String str, int i, AudioInfoBinding audioInfoBinding) {
        this.activity = activity;
        this.durationSeconds = j;
        this.title = str;
        this.position = i;
        this.holder = audioInfoBinding;
    }

    @Override
    public void onClick(View view) {
        long totalDuration = this.durationSeconds * 1000;
        DiaryActivity activity = this.activity;
        activity.mediaDuration = totalDuration;
        AudioInfoBinding binding = this.holder;
        int seekMillis = (int) (totalDuration * ((AudioInfoView) binding.second).seekbar.getProgress());
        String name = this.title;
        activity.seekMedia(this.position, seekMillis, name);
    }
}
