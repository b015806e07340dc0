package app.editor;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import diary.journal.lock.mood.daily.R;

import app.util5.ToastHelper;

/** A recording pauses by itself when it reaches ten minutes, as resuming is refused past that. */
public final class RecordingTickListener implements Chronometer.OnChronometerTickListener {
    private static final long MAX_DURATION_MS = 600000L;

    private final RecordingDialog dialog;

    public RecordingTickListener(RecordingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if (SystemClock.elapsedRealtime() - chronometer.getBase() < MAX_DURATION_MS) {
            return;
        }
        if (dialog.recorder != null && dialog.binding.pauseIcon.getVisibility() == View.VISIBLE) {
            dialog.binding.recordButton.performClick();
            new ToastHelper().showToast(dialog.activity, 0, dialog.activity.getString(R.string.audio_max_duration_reached));
        }
    }
}
