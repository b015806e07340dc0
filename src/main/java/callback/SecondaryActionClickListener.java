package callback;

import android.content.Intent;
import android.view.View;

import click.ClickListener;
import diary.journal.lock.mood.daily.activity.sync.SyncReminderActivity;
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity;

/** kind 0: the sync screen's "backup reminder" row, shown while auto backup is off: opens the reminder settings. */
public final class SecondaryActionClickListener extends ClickListener {
    public final Object target;
    public final int kind;

    public SecondaryActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSingleClick(View view) {
        if (kind == 0) {
            SyncSettingActivity activity = (SyncSettingActivity) target;
            activity.startActivity(new Intent(activity, SyncReminderActivity.class));
        }
    }
}
