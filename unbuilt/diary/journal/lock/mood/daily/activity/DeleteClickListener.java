package diary.journal.lock.mood.daily.activity;

import android.view.View;

import data.EntryManager;

import dialog.ConfirmDialog;

import click.ClickListener;

public class DeleteClickListener extends ClickListener {
    public final ResetAppActivity activity;

    public DeleteClickListener(ResetAppActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        if (!EntryManager.instance().syncing) {
            if (EntryManager.instance().status != EntryManager.Status.BUSY) {
                if (this.activity.cloudSelected) {
                    new ConfirmDialog(this.activity, this.activity.localeSelected ? 2131821069 : 2131820741, new ConfirmWithDataListener(this)).show();
                } else if (this.activity.localeSelected) {
                    new ConfirmDialog(this.activity, 2131821071, new ConfirmResetListener(this)).show();
                }
            }
        }
    }
}
