package app.editor;

import android.media.MediaPlayer;

import diary.journal.lock.mood.daily.activity.diary.audio.AudioFileListActivity;

/** The audio list's player is ready: it plays the recording at the position and starts the progress updates. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioFileListActivity activity;
    public final int position;

    public PreparedListener(AudioFileListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        AudioFileListActivity activity = this.activity;
        mediaPlayer.start();
        activity.playingPosition = this.position;
        activity.handler.sendEmptyMessageDelayed(1, 100L);
    }
}
