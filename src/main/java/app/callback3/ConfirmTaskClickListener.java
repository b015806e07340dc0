/*
 * On confirm, puts up a non-cancelable progress dialog on the developer options activity, then
 * starts a new thread running a TaskRunnable for the stored taskType. The dialog is kept in the
 * activity's progressDialog3 field, where code that runs after the task can reach it.
 */
package app.callback3;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import calendar.TaskRunnable;
import text.StringDecoder;
import app.util5.ThemeUtils;

// Shows a blocking progress dialog and runs the chosen developer task on a background thread.
public final class ConfirmTaskClickListener implements DialogInterface.OnClickListener {
    public final DeveloperOptionsActivity activity;
    public final int taskType;

    public ConfirmTaskClickListener(DeveloperOptionsActivity developerOptionsActivity, int i) {
        this.activity = developerOptionsActivity;
        this.taskType = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String key = DeveloperOptionsActivity.twistKey;
        DeveloperOptionsActivity developerOptionsActivity = this.activity;
        // The dialog theme is derived from the activity's current theme value.
        int theme = ThemeUtils.getDialogStyle(developerOptionsActivity.theme);
        developerOptionsActivity.progressDialog3 = new ProgressDialog(developerOptionsActivity, theme);
        developerOptionsActivity.progressDialog3.setMessage(StringDecoder.decode("JmwBYTFpKGdEbz9kTGRWdC7i6KY=", "zKdC31VS"));
        // Not cancelable, so back presses and outside taps cannot close it while the background
        // task is still running.
        developerOptionsActivity.progressDialog3.setCancelable(false);
        developerOptionsActivity.progressDialog3.show();
        // The dialog is shown before the thread starts, so it is already on screen when the task
        // begins, and the task itself runs off the UI thread.
        new Thread(new TaskRunnable(developerOptionsActivity, this.taskType, 2)).start();
    }
}
