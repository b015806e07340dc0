package app.binding;

import android.view.View;
import android.widget.TextView;

import diary.journal.lock.mood.daily.activity.diary.audio.AudioSeekbar;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;

/** The playing audio block's views: its wave, the elapsed and remaining time, the round progress. */
public final class AudioProgressBinding {
    public final View root;
    public final AudioSeekbar waveformView;
    public final TextView remainingTimeText;
    public final TextView currentTimeText;
    public final RoundProgressBar progressView;

    public AudioProgressBinding(View root, AudioSeekbar waveformView, TextView remainingTimeText,
            TextView currentTimeText, RoundProgressBar progressView) {
        this.root = root;
        this.waveformView = waveformView;
        this.remainingTimeText = remainingTimeText;
        this.currentTimeText = currentTimeText;
        this.progressView = progressView;
    }

    public View getRoot() {
        return root;
    }
}
