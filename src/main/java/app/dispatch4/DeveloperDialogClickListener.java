/*
 * Dialog button listener whose mode selects one of four actions. Mode 0 hands a JavaScript
 * dialog's JsResult to Xb.b. Mode 1 starts a background task for the choice picked in a
 * developer-options dialog. Mode 2 closes the splash screen and ends the process, and any other
 * value opens a system screen for this app's package. The target is cast per mode, so the object
 * and mode passed in must agree.
 */
package app.dispatch4;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import diary.journal.lock.mood.daily.activity.SplashActivity;

import text.StringDecoder;
import calendar.TaskRunnable;
import app.util5.ThemeUtils;

public final class DeveloperDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DeveloperDialogClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                Xb.b((JsResult) obj, dialogInterface, i);
                return;
            case 1:
                DeveloperOptionsActivity developerOptionsActivity = ((DeveloperOptionsActivity.ChoiceDialogHandler) obj).activity;
                // selectedIndex is written by JsDialogClickListener's non-zero mode each time the
                // user taps an item. This line therefore reads the last item picked before the
                // button was pressed.
                int i2 = developerOptionsActivity.selectedIndex;
                developerOptionsActivity.progressDialog3 = new ProgressDialog(developerOptionsActivity, ThemeUtils.getDialogStyle(developerOptionsActivity.theme));
                developerOptionsActivity.progressDialog3.setMessage(developerOptionsActivity.getString(2131886697));
                // The dialog is non-cancelable, so it stays up while the background thread runs.
                developerOptionsActivity.progressDialog3.setCancelable(false);
                developerOptionsActivity.progressDialog3.show();
                // The work runs off the main thread. TaskRunnable's mode 2 receives the activity
                // and the chosen index.
                new Thread(new TaskRunnable(developerOptionsActivity, i2, 2)).start();
                return;
            case 2:
                int i3 = SplashActivity.DEFAULT_INT;
                SplashActivity splashActivity = (SplashActivity) obj;
                splashActivity.getClass();
                // A dismiss failure is only printed, so finish and the kill still run.
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                splashActivity.finish();
                try {
                    // Kills this app's own process. System.exit is a second attempt in case the
                    // process is still running afterwards.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                Intent intent = new Intent();
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because the target is
                // used only as a Context, not as an Activity.
                intent.addFlags(268435456);
                intent.setAction(StringDecoder.decode("DW4rcgBpXS46ZUd0IG4AcxdBCVAkSXBBB0k_TmpEfVQtSQNTMFN8VB1JfUdT", "iylOo9lD"));
                // The URI's scheme-specific part is this app's package name, so the screen opened
                // refers to this app.
                intent.setData(Uri.fromParts(StringDecoder.decode("NWEHayJnZQ==", "lOz1lSN5"), ((Context) obj).getPackageName(), null));
                ((Context) obj).startActivity(intent);
                // Reached only after startActivity returns. If no activity matches, startActivity
                // throws and the dialog stays open.
                dialogInterface.dismiss();
                return;
        }
    }
}
