/*
 * Voice recording dialog that binds and themes its views, then drives a MediaRecorder through
 * idle, recording and paused states, telling them apart only by which views are visible. Starting
 * creates the recorder and file, starts the chronometer from pausedElapsed and begins an amplitude
 * poll on waveHandler. Stop, finish and save all go through stopRecording, which freezes the
 * chronometer into pausedElapsed before handing off to a background task. Back presses and outside
 * taps either close an unstarted dialog with a null file or swap the controls for a save/continue
 * prompt, which continue reverses.
 */
package app.editor;

import app.binding.RecordingDialogBinding;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.VoiceWaveView;

import app.base.BaseActivity;
import app.base.BaseDialog;
import app.callback.DialogListener;
import app.callback.DispatchCallback;
import click.ClickListener;
import app.cloud.DispatchRunnable;
import app.dispatch.TaskRunnable;
import app.runner.TaskRunner;
import style.ViewStyler;
import app.util5.ColorTints;
import app.util5.ToastHelper;

import text.StringDecoder;

import java.io.File;

public final class RecordingDialog extends BaseDialog {

    public interface OnStopListener {
        void onStop();
    }

    /**
     * Receives every result of the dialog: the recorded file and duration, a request to view
     * recordings, or a request for the recording permission.
     */
    public final DiaryActivity.AudioAction.RecordingCallback callback;
    /**
     * Null until onCreate binds the views; every handler and resetUi read it, so none may run
     * before onCreate.
     */
    public RecordingDialogBinding binding;
    /**
     * Stays null until a recording starts and is set back to null if setup throws; waveHandler
     * polls only while it is non-null.
     */
    public MediaRecorder recorder;
    /**
     * Set to the new file each time a recording starts; ElapsedStopListener hands it to the
     * callback.
     */
    public File outputFile;
    /**
     * Milliseconds of recording already counted; starting and resetUi offset the chronometer from
     * it, and within this dialog only stopRecording writes it, from the chronometer's reading.
     */
    public long pausedElapsed = 0;

    /**
     * Bound to the main looper so the wave view is updated on the UI thread; message 0 is a
     * self-rescheduling poll started when recording begins and stopped by stopRecording.
     */
    public final Handler waveHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message, or a null recorder, ends the loop because nothing is sent again.
            if (msg.what == 0 && recorder != null) {
                // Scaled amplitude; VoiceWaveView clamps it to 0..1 and redraws.
                binding.waveView.setAmplitude(recorder.getMaxAmplitude() / 10000f);
                // Reschedules every 80 ms, about 12 polls a second; getMaxAmplitude reports the
                // peak since its previous call, so a peak of 5000 is drawn as 0.5.
                sendEmptyMessageDelayed(0, 80);
            }
        }
    };

    public RecordingDialog(BaseActivity activity, DiaryActivity.AudioAction.RecordingCallback callback) {
        super(activity);

        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void show() {
        // Any exception from showing the dialog is printed and swallowed, so the caller simply
        // sees no dialog.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root itself is cast to LinearLayout when the binding is
        // built.
        View root = getLayoutInflater().inflate(2131558548, null, false);

        // Bind every child view; a missing one fails with its resource name.
        int id;
        RecordingDialogBinding bound = null;
        // Each lookup stores its id first, so breaking out of this labeled block leaves bound null
        // and id naming the view that was not found.
        lookup:
        {
            id = 2131361935;
            ConstraintLayout contentLayout = (ConstraintLayout) StringDecoder.findChildView(id, root);
            if (contentLayout == null) {
                break lookup;
            }
            id = 2131362471;
            ImageView backButton = (ImageView) StringDecoder.findChildView(id, root);
            if (backButton == null) {
                break lookup;
            }
            id = 2131362496;
            ImageView recordButton = (ImageView) StringDecoder.findChildView(id, root);
            if (recordButton == null) {
                break lookup;
            }
            id = 2131362516;
            ImageView closeButton = (ImageView) StringDecoder.findChildView(id, root);
            if (closeButton == null) {
                break lookup;
            }
            id = 2131362624;
            ImageView accentIcon = (ImageView) StringDecoder.findChildView(id, root);
            if (accentIcon == null) {
                break lookup;
            }
            id = 2131362686;
            ImageView resumeIcon = (ImageView) StringDecoder.findChildView(id, root);
            if (resumeIcon == null) {
                break lookup;
            }
            id = 2131362687;
            ImageView pauseIcon = (ImageView) StringDecoder.findChildView(id, root);
            if (pauseIcon == null) {
                break lookup;
            }
            id = 2131362734;
            ImageView idleIcon = (ImageView) StringDecoder.findChildView(id, root);
            if (idleIcon == null) {
                break lookup;
            }
            id = 2131362735;
            ImageView recordingDot = (ImageView) StringDecoder.findChildView(id, root);
            if (recordingDot == null) {
                break lookup;
            }
            id = 2131362744;
            ImageView stopBackground = (ImageView) StringDecoder.findChildView(id, root);
            if (stopBackground == null) {
                break lookup;
            }
            id = 2131362745;
            ImageView stopButton = (ImageView) StringDecoder.findChildView(id, root);
            if (stopButton == null) {
                break lookup;
            }
            id = 2131362751;
            ImageView finishButton = (ImageView) StringDecoder.findChildView(id, root);
            if (finishButton == null) {
                break lookup;
            }
            id = 2131362752;
            ImageView finishIcon = (ImageView) StringDecoder.findChildView(id, root);
            if (finishIcon == null) {
                break lookup;
            }
            id = 2131362806;
            ImageView recordingsButton = (ImageView) StringDecoder.findChildView(id, root);
            if (recordingsButton == null) {
                break lookup;
            }
            id = 2131363601;
            TextView continueButton = (TextView) StringDecoder.findChildView(id, root);
            if (continueButton == null) {
                break lookup;
            }
            id = 2131363641;
            TextView saveButton = (TextView) StringDecoder.findChildView(id, root);
            if (saveButton == null) {
                break lookup;
            }
            id = 2131363765;
            TextView stopLabel = (TextView) StringDecoder.findChildView(id, root);
            if (stopLabel == null) {
                break lookup;
            }
            id = 2131363774;
            TextView finishLabel = (TextView) StringDecoder.findChildView(id, root);
            if (finishLabel == null) {
                break lookup;
            }
            id = 2131363797;
            TextView hintText = (TextView) StringDecoder.findChildView(id, root);
            if (hintText == null) {
                break lookup;
            }
            id = 2131363829;
            Chronometer chronometer = (Chronometer) StringDecoder.findChildView(id, root);
            if (chronometer == null) {
                break lookup;
            }
            id = 2131363844;
            TextView titleText = (TextView) StringDecoder.findChildView(id, root);
            if (titleText == null) {
                break lookup;
            }
            id = 2131363942;
            View outsideView = StringDecoder.findChildView(id, root);
            if (outsideView == null) {
                break lookup;
            }
            id = 2131363967;
            VoiceWaveView waveView = (VoiceWaveView) StringDecoder.findChildView(id, root);
            if (waveView == null) {
                break lookup;
            }
            LinearLayout rootLayout = (LinearLayout) root;
            bound = new RecordingDialogBinding(rootLayout, contentLayout, backButton, recordButton,
                    closeButton, accentIcon, resumeIcon, pauseIcon, idleIcon,
                    recordingDot, stopBackground, stopButton, finishButton, finishIcon,
                    recordingsButton, continueButton, saveButton, stopLabel, finishLabel,
                    hintText, chronometer, titleText, outsideView,
                    waveView);
        }
        if (bound == null) {
            // Thrown before setContentView, so the dialog never shows with a partial binding; the
            // message is a decoded prefix followed by the resource name.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("FGkKcwVuLyA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "scYylHr9").concat(resourceName));
        }
        binding = bound;
        setContentView(root);

        // Touches outside the window no longer cancel; taps on outsideView go through
        // onBackPressed instead, which shows the save prompt rather than dismissing once recording
        // has started.
        setCanceledOnTouchOutside(false);

        // Dark themes get white tints on these buttons and the white stop drawable on both the
        // stop and finish icons; light themes keep the layout's defaults.
        if (activity.theme.dark) {

            ColorTints.styleRoot(activity.theme, binding.container);
            binding.closeButton.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            binding.recordingsButton.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            binding.stopBackground.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            binding.finishButton.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            binding.stopButton.setImageResource(R.drawable.round_stop_white_48);
            binding.finishIcon.setImageResource(R.drawable.round_stop_white_48);

        }

        ColorTints.styleText(activity, activity.theme, binding.titleText);
        ColorTints.styleText(activity, activity.theme, binding.hintText);
        ColorTints.styleText(activity, activity.theme, binding.stopLabel);
        ColorTints.styleText(activity, activity.theme, binding.finishLabel);
        ColorTints.styleText(activity, activity.theme, binding.chronometer);

        binding.waveView.setColor(activity.theme.getPrimaryColorInt());

        // Record and status icons take the primary color; idleIcon alone uses the link color
        // string, which Color.parseColor rejects with IllegalArgumentException if it is not a
        // valid color.
        binding.recordButton.setImageTintList(ColorStateList.valueOf(activity.theme.getPrimaryColorInt()));
        binding.idleIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(activity.theme.getLinkColor())));
        binding.resumeIcon.setImageTintList(ColorStateList.valueOf(activity.theme.getPrimaryColorInt()));
        binding.pauseIcon.setImageTintList(ColorStateList.valueOf(activity.theme.getPrimaryColorInt()));
        binding.recordingDot.setImageTintList(ColorStateList.valueOf(activity.theme.getPrimaryColorInt()));
        binding.accentIcon.setImageTintList(ColorStateList.valueOf(activity.theme.getPrimaryColorInt()));

        ColorTints.styleButton(activity.theme, binding.saveButton);
        ViewStyler.styleButtonText(activity.theme, binding.saveButton);

        binding.chronometer.setOnChronometerTickListener(new RecordingTickListener(this));

        binding.outsideView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {

                onBackPressed();
            }
        });

        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {

                onBackPressed();


            }
        });

        // Visible only before recording starts, so a null file with zero duration tells the
        // callback nothing was recorded.
        binding.closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {

                callback.handleRecordedFile(null, 0);
                dismiss();


            }
        });

        // Hands over to the callback's recordings view and closes without reporting a file.
        binding.recordingsButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {

                callback.onViewRecordings();
                dismiss();

            }
        });

        binding.recordButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Without the permission named by the decoded string, the callback is asked to
                // request it and nothing starts.
                if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("EG4dch1pHi45ZUFtIHMUaVZud1ItQ3xSF18xVXFJTw==", "V4qyrz7b")) == PackageManager.PERMISSION_GRANTED) {
                    // State is read from visibility: closeButton shown means idle and a new
                    // recording starts; pauseIcon shown means recording; otherwise the dialog is
                    // treated as paused.
                    if (binding.closeButton.getVisibility() == View.VISIBLE) {
                        try {
                            // MediaRecorder needs this order (source, format, encoder, output,
                            // prepare, start); calling them out of order throws
                            // IllegalStateException, which the catch below handles.
                            recorder = new MediaRecorder();
                            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                            // The current time in milliseconds is passed as the file name to
                            // AudioFileHelper; outputFile keeps the returned file for the stop
                            // listeners.
                            File file = outputFile = AudioFileHelper.createAudioFile(activity, String.valueOf(System.currentTimeMillis()));
                            recorder.setOutputFile(file.getAbsolutePath());
                            recorder.prepare();
                            recorder.start();
                            // Base is backdated by pausedElapsed so the display continues from it:
                            // with pausedElapsed 5000 the chronometer first shows 00:05; on a
                            // fresh dialog it is 0.
                            binding.chronometer.setBase(SystemClock.elapsedRealtime() - pausedElapsed);
                            binding.chronometer.start();
                            // Starts the amplitude poll; it keeps rescheduling until stopRecording
                            // removes message 0 or recorder is null.
                            waveHandler.sendEmptyMessage(0);
                            // Hiding closeButton is what later clicks and onBackPressed read as
                            // recording having started.
                            binding.closeButton.setVisibility(View.GONE);
                            binding.recordingsButton.setVisibility(View.GONE);
                            binding.hintText.setVisibility(View.INVISIBLE);
                            binding.stopButton.setVisibility(View.VISIBLE);
                            binding.stopBackground.setVisibility(View.VISIBLE);
                            binding.stopLabel.setVisibility(View.VISIBLE);
                            binding.finishIcon.setVisibility(View.VISIBLE);
                            binding.finishButton.setVisibility(View.VISIBLE);
                            binding.finishLabel.setVisibility(View.VISIBLE);
                            binding.recordingDot.setVisibility(View.VISIBLE);
                            // Fades 0 to 1 over 1000 ms and back, so the dot blinks once every two
                            // seconds until resetUi clears it.
                            Animation blink = new AlphaAnimation(0f, 1f);
                            blink.setDuration(1000);
                            blink.setRepeatCount(Animation.INFINITE);
                            blink.setRepeatMode(Animation.REVERSE);
                            binding.recordingDot.startAnimation(blink);
                            binding.pauseIcon.setVisibility(View.VISIBLE);
                            binding.idleIcon.setVisibility(View.GONE);
                            binding.recordButton.setAlpha(0.15f);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Clearing recorder makes waveHandler ignore any pending poll, and the
                            // error is reported as a toast.
                            recorder = null;
                            new ToastHelper().showToast(activity, 1, activity.getString(2131887263));
                        }
                    } else if (binding.pauseIcon.getVisibility() == View.VISIBLE) {
                        // While recording, the tap hands the dialog to background task code 27,
                        // the same task onBackPressed starts before showing the save prompt.
                        AsyncTask.execute(new DispatchRunnable(RecordingDialog.this, 27));
                    } else {
                        // No resuming after ten minutes of recording
                        if (pausedElapsed > 600000) {
                            // The check is strict, so exactly 600000 ms still resumes, while
                            // 600001 shows the limit toast.
                            new ToastHelper().showToast(activity, 0, activity.getString(R.string.audio_max_duration_reached));
                        } else {
                            AsyncTask.execute(new TaskRunner(RecordingDialog.this, 7));
                        }
                    }
                } else {
                    callback.onRequestPermission();
                }
            }
        });

        binding.stopButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {

                // Stop, finish and save share stopRecording and differ only in the listener passed
                // with the dialog.
                stopRecording(RecordingDialog.this, new DispatchCallback(RecordingDialog.this, 17));

            }
        });


        binding.finishButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {

                // Captured before stopRecording overwrites pausedElapsed, so ElapsedStopListener
                // can choose between the duration before this stop and the one it recomputes.
                long elapsed = pausedElapsed;

                stopRecording(RecordingDialog.this, new ElapsedStopListener(RecordingDialog.this, elapsed));

            }
        });


        binding.saveButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {

                stopRecording(RecordingDialog.this, new DialogListener(RecordingDialog.this, 16));


            }
        });


        binding.continueButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {

                // Undoes the save prompt shown by onBackPressed, restoring the recording controls;
                // the pause and resume icons are left as they were.
                binding.saveButton.setVisibility(View.GONE);
                binding.continueButton.setVisibility(View.GONE);
                binding.recordButton.setVisibility(View.VISIBLE);
                binding.idleIcon.setVisibility(View.VISIBLE);
                binding.stopButton.setVisibility(View.VISIBLE);
                binding.stopBackground.setVisibility(View.VISIBLE);
                binding.stopLabel.setVisibility(View.VISIBLE);
                binding.finishIcon.setVisibility(View.VISIBLE);
                binding.finishButton.setVisibility(View.VISIBLE);
                binding.finishLabel.setVisibility(View.VISIBLE);


            }
        });

        // Runs last so the dialog opens in the idle layout whatever visibilities the layout file
        // starts with.
        resetUi();

    }

    @Override
    public final void onBackPressed() {

        // Nothing recorded yet: report a null file with zero duration and close, the same as the
        // close button.
        if (binding.closeButton.getVisibility() == View.VISIBLE) {

            callback.handleRecordedFile(null, 0);
            dismiss();

        } else {
            // Only when the save prompt is hidden; once it shows, further back presses do nothing
            // until continue or save is tapped.
            if (binding.saveButton.getVisibility() == View.GONE) {
                if (binding.resumeIcon.getVisibility() == View.GONE) {
                    // Currently recording — pause first
                    AsyncTask.execute(new DispatchRunnable(this, 27));
                }

                binding.saveButton.setVisibility(View.VISIBLE);
                binding.continueButton.setVisibility(View.VISIBLE);
                binding.recordButton.setVisibility(View.GONE);
                binding.idleIcon.setVisibility(View.GONE);
                binding.stopButton.setVisibility(View.GONE);
                binding.stopBackground.setVisibility(View.GONE);
                binding.stopLabel.setVisibility(View.GONE);
                binding.finishIcon.setVisibility(View.GONE);
                binding.finishButton.setVisibility(View.GONE);
                binding.finishLabel.setVisibility(View.GONE);
            }
        }
    }


    public static void stopRecording(RecordingDialog dialog, OnStopListener callback) {

        // Removing message 0 first ends the amplitude poll before the recorder is handed off.
        dialog.waveHandler.removeMessages(0);
        dialog.binding.chronometer.stop();
        // Converts the chronometer back into total milliseconds: recording began at
        // elapsed-realtime 10000 with pausedElapsed 5000, so base is 5000; stopping at 20000 gives
        // 15000.
        dialog.pausedElapsed = SystemClock.elapsedRealtime() - dialog.binding.chronometer.getBase();
        // The remaining stop work runs off the main thread as background task code 23, which
        // receives the dialog and the listener.
        AsyncTask.execute(new TaskRunnable(23, dialog, callback));
    }

    /**
     * Restores the idle layout, with only the record button, idle icon, hint, close and recordings
     * buttons visible, and stops the dot blink and clears the wave view.
     */
    public final void resetUi() {

        binding.resumeIcon.setVisibility(View.GONE);
        binding.recordingDot.setVisibility(View.GONE);
        binding.recordingDot.clearAnimation();
        binding.waveView.reset();
        // The chronometer is rebased on pausedElapsed, so it shows the stored duration rather than
        // zero; pausedElapsed itself is not cleared here.
        binding.chronometer.setBase(SystemClock.elapsedRealtime() - pausedElapsed);
        binding.saveButton.setVisibility(View.GONE);
        binding.continueButton.setVisibility(View.GONE);
        binding.pauseIcon.setVisibility(View.GONE);
        binding.stopButton.setVisibility(View.GONE);
        binding.stopBackground.setVisibility(View.GONE);
        binding.stopLabel.setVisibility(View.GONE);
        binding.finishIcon.setVisibility(View.GONE);
        binding.finishButton.setVisibility(View.GONE);
        binding.finishLabel.setVisibility(View.GONE);
        binding.recordButton.setVisibility(View.VISIBLE);
        binding.recordButton.setAlpha(1f);
        binding.idleIcon.setVisibility(View.VISIBLE);
        binding.hintText.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.VISIBLE);
        binding.recordingsButton.setVisibility(View.VISIBLE);

    }

}
