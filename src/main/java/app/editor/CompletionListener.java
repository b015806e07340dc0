package app.editor;

import android.media.MediaPlayer;

import diary.journal.lock.mood.daily.activity.diary.audio.AudioFileListActivity;

/** The audio list's recording has played to its end: playback stops and the row shows it. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioFileListActivity activity;

    public CompletionListener(AudioFileListActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.stopPlayback();
    }
}
