package app.diary.listeners;

import android.content.DialogInterface;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class TimePickerDismissListener implements DialogInterface.OnDismissListener {
    public final DiaryActivity.DateClickListener owner;

    public TimePickerDismissListener(DiaryActivity.DateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DiaryActivity activity = owner.activity;
        activity.pickerShowing = false;
        activity.showPanel(3, true);
    }
}
