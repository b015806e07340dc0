/*
 * Dialog click listener with four modes. Mode 0 hands a JsResult to Xb.c. Mode 1 stores the
 * full-type choice from a developer-options list and shows it. Mode 2 opens a system screen for
 * this app's package from any Context. Any other value opens such a screen from an Activity and
 * waits for its result. The target is cast per mode, so the object passed in must match.
 */
package app.dispatch4;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JsResult;
import android.widget.TextView;

import com.inmobi.media.Xb;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;

import app.cloud.DebugPrefs;
import text.StringDecoder;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public PermissionDialogClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                Xb.c((JsResult) this.target, dialogInterface, i);
                return;
            case 1:
                DeveloperOptionsActivity developerOptionsActivity = ((DeveloperOptionsActivity.FullTypeDialogHandler) this.target).activity;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                // Item 0 and item 1 each store a different value. Any other index leaves the
                // stored setting unchanged but still refreshes the label.
                if (i == 0) {
                    debugPrefs.setDiaryFullType(developerOptionsActivity, StringDecoder.decode("Qg==", "Ido7O7Ff"));
                } else if (i == 1) {
                    debugPrefs.setDiaryFullType(developerOptionsActivity, StringDecoder.decode("Qw==", "Ow06Hy0a"));
                }
                TextView textView = developerOptionsActivity.binding.tvDiaryFullType;
                // Reads the value back from preferences rather than reusing the one just set, so
                // the label shows what is actually stored.
                SharedPreferences preferences = debugPrefs.getPreferences(developerOptionsActivity);
                // "C" is the fallback when the preferences are missing and when the
                // "diary_full_type" entry is missing or null, so the label is never set to null.
                String str = "C";
                if (preferences != null) {
                    String string = preferences.getString("diary_full_type", "C");
                    if (string != null) {
                        str = string;
                    }
                }
                textView.setText(str);
                dialogInterface.dismiss();
                return;
            case 2:
                Intent intent = new Intent();
                // Intent.FLAG_ACTIVITY_NEW_TASK is required here because the target is used only
                // as a Context.
                intent.addFlags(268435456);
                intent.setAction(StringDecoder.decode("LW4TcgdpAC4WZUZ0M24Ec09BYVA2STRBEkktTjBEEFQNSTtTN1MhVDFJfEdT", "uKvYFboU"));
                // The package URI names this app, so the screen opened is about this app.
                intent.setData(Uri.fromParts(StringDecoder.decode("PGEUawlnZQ==", "yybop2ii"), ((Context) this.target).getPackageName(), null));
                ((Context) this.target).startActivity(intent);
                // Reached only if startActivity did not throw. Unlike the last mode, there is no
                // catch here.
                dialogInterface.dismiss();
                return;
            default:
                Intent intent2 = new Intent();
                // No new-task flag is added, because startActivityForResult is called on an
                // Activity and must deliver its result back to it.
                intent2.setAction(StringDecoder.decode("JG4AcixpIi4XZSd0BW5Qc2FBOFB5STRBMkkDTjpEFlQESShTHFMDVDBJHUdT", "fLeSEmAG"));
                intent2.setData(Uri.fromParts(StringDecoder.decode("PGEUawlnZQ==", "vQvFRper"), ((Activity) this.target).getPackageName(), null));
                try {
                    ((Activity) this.target).startActivityForResult(intent2, 2007);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
