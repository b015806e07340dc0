/*
 * Handles a click in one of two dialogs, with the branch picked by the index fixed at
 * construction. Index 0 expects a DeveloperOptionsActivity.DebugDataListener as owner and turns
 * the chosen list position into a number of days of test data for its enclosing activity. Any
 * other index expects a BaseActivity and starts an external activity that carries this app's
 * package name. The owner cast happens only on click, so a wrong owner type surfaces then as a
 * ClassCastException.
 */
package app.callback3;

import android.content.DialogInterface;
import android.content.Intent;

import app.base.BaseActivity;
import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import launch.ExternalLaunch;
import app.cloud.DiaryRepository;
import text.StringDecoder;

// Dialog listeners: picks an amount of developer test data, or opens the system settings for this app.
public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object owner;

    public ChoiceDialogClickListener(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0: {
                DeveloperOptionsActivity activity = ((DeveloperOptionsActivity.DebugDataListener) this.owner).this$0;
                // Here i is the tapped item's position: 0→1, 1→10, 2→20, 3→30, 4→365, 5→3650,
                // 6→10950; for example, position 4 generates 365.
                switch (i) {
                    case 0:
                        DeveloperOptionsActivity.generateTestData(activity, 1);
                        break;
                    case 1:
                        DeveloperOptionsActivity.generateTestData(activity, 10);
                        break;
                    case 2:
                        DeveloperOptionsActivity.generateTestData(activity, 20);
                        break;
                    case 3:
                        DeveloperOptionsActivity.generateTestData(activity, 30);
                        break;
                    case 4:
                        DeveloperOptionsActivity.generateTestData(activity, 365);
                        break;
                    case 5:
                        DeveloperOptionsActivity.generateTestData(activity, 3650);
                        break;
                    case 6:
                        DeveloperOptionsActivity.generateTestData(activity, 10950);
                        break;
                    // Positions outside 0 to 6, including the negative dialog button codes,
                    // generate nothing but still reach the dismiss below.
                    default:
                        break;
                }
                // Dismissed whatever was picked, so the dialog never stays open after a click.
                dialogInterface.dismiss();
                return;
            }
            default: {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode("JG4AcixpIi4XZSd0BW5Qc2FBOFBqTjhUB0Y-QyhUfk8LXzdFF1QPTiNT", "Nwi7D3a1"));
                String extraKey = StringDecoder.decode("WW4qcgdpNi45clx2IGQCchdlIXQaYR1BA1AvUHRDc0F_RQ==", "E98NhRHI");
                BaseActivity activity = (BaseActivity) this.owner;
                // The extra's value is the calling activity's own package name, so the launched
                // screen is pointed at this app.
                intent.putExtra(extraKey, activity.getPackageName());
                activity.startActivity(intent);
                // Both flags are set only after startActivity returns, recording the external
                // launch for code elsewhere that reads them.
                ExternalLaunch.launched = true;
                DiaryRepository.getInstance().hasResumed = false;
                return;
            }
        }
    }
}
