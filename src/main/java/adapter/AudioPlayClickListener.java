package adapter;

import android.media.MediaPlayer;
import android.view.View;

import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final DiaryPreviewAdapter adapter;
    public final int position;
    public final String filePath;
    public final long timestamp;

    public AudioPlayClickListener(DiaryPreviewAdapter adapter, int position, String filePath, long timestamp) {
        this.adapter  = adapter;
        this.position = position;
        this.filePath = filePath;
        this.timestamp = timestamp;
    }

    @Override
    public final void onClick(View v) {
        DiaryPreviewActivity activity = adapter.layoutConfig.activity;
        activity.duration = timestamp;

        if (activity.playingIndex == -1) {
            activity.playAudio(position, filePath);
        } else if (activity.playingIndex == position) {
            MediaPlayer mp = activity.mediaPlayer;
            boolean isPlaying = mp != null && mp.isPlaying();
            if (!isPlaying) {
                activity.playAudio(position, filePath);
            } else {
                try {
                    if (activity.mediaPlayer != null) {
                        activity.mediaPlayer.pause();
                    }
                    activity.refreshPlayingState();
                    activity.progressHandler.removeMessages(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.stopAudio();
                }
            }
        } else {
            activity.stopAudio();
            activity.playAudio(position, filePath);
        }
    }
}
