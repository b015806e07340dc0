/*
 * Stop listener that hands the dialog's output file and a duration to its recording callback, then
 * dismisses the dialog.
 */
package app.editor;

import android.view.View;

public final class ElapsedStopListener implements RecordingDialog.OnStopListener {

    public final RecordingDialog owner;
    public final long elapsed;

    public ElapsedStopListener(RecordingDialog owner, long elapsed) {

        this.owner = owner;
        this.elapsed = elapsed;
    }

    @Override
    public final void onStop() {

        RecordingDialog dialog = owner;

        // When idleIcon is visible, the duration captured before stopping is sent; otherwise it is
        // the dialog's current pausedElapsed.
        dialog.callback.handleRecordedFile(dialog.outputFile, dialog.binding.idleIcon.getVisibility()  == View.VISIBLE ? elapsed : dialog.pausedElapsed);
        dialog.dismiss();
    }
}
