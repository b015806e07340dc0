package app.reminder2;

import app.cloud.DiaryRepository;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class ExactAlarmSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final boolean dontAskAgain;

    public ExactAlarmSettingsListener(boolean z, Activity activity) {
        this.activity = activity;
        this.dontAskAgain = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        if (activity != null && Build.VERSION.SDK_INT >= 31) {
            Uri parse = Uri.parse(text.StringDecoder.decode("", "") + activity.getPackageName());
            activity.startActivity(new Intent(text.StringDecoder.decode("", ""), parse));
        }
        if (this.dontAskAgain) {
            ReminderScheduler.permissionPromptShown = true;
        }
        DiaryRepository.getInstance().permissionDialogShowing = false;
    }
}
