package app.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import diary.journal.lock.mood.daily.activity.diary.audio.VoiceWaveView;

/** The views of the voice recording dialog. */
public final class RecordingDialogBinding {
    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView backButton;
    public final ImageView recordButton;
    public final ImageView closeButton;
    public final ImageView accentIcon;
    public final ImageView resumeIcon;
    public final ImageView pauseIcon;
    public final ImageView idleIcon;
    public final ImageView recordingDot;
    public final ImageView stopBackground;
    public final ImageView stopButton;
    public final ImageView finishButton;
    public final ImageView finishIcon;
    public final ImageView recordingsButton;
    public final TextView continueButton;
    public final TextView saveButton;
    public final TextView stopLabel;
    public final TextView finishLabel;
    public final TextView hintText;
    public final Chronometer chronometer;
    public final TextView titleText;
    public final View outsideView;
    public final VoiceWaveView waveView;
    public final ConstraintLayout container;

    public RecordingDialogBinding(LinearLayout rootLayout, ConstraintLayout contentLayout, ImageView backButton, ImageView recordButton, ImageView closeButton, ImageView accentIcon, ImageView resumeIcon, ImageView pauseIcon, ImageView idleIcon, ImageView recordingDot, ImageView stopBackground, ImageView stopButton, ImageView finishButton, ImageView finishIcon, ImageView recordingsButton, TextView continueButton, TextView saveButton, TextView stopLabel, TextView finishLabel, TextView hintText, Chronometer chronometer, TextView titleText, View outsideView, VoiceWaveView waveView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.recordButton = recordButton;
        this.closeButton = closeButton;
        this.accentIcon = accentIcon;
        this.resumeIcon = resumeIcon;
        this.pauseIcon = pauseIcon;
        this.idleIcon = idleIcon;
        this.recordingDot = recordingDot;
        this.stopBackground = stopBackground;
        this.stopButton = stopButton;
        this.finishButton = finishButton;
        this.finishIcon = finishIcon;
        this.recordingsButton = recordingsButton;
        this.continueButton = continueButton;
        this.saveButton = saveButton;
        this.stopLabel = stopLabel;
        this.finishLabel = finishLabel;
        this.hintText = hintText;
        this.chronometer = chronometer;
        this.titleText = titleText;
        this.outsideView = outsideView;
        this.waveView = waveView;
        this.container = contentLayout;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
