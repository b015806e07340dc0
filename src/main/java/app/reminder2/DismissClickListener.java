package app.reminder2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean z = ReminderScheduler.permissionPromptShown;
    }
}
