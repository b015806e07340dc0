package app.diary.listeners;

import android.content.DialogInterface;
import android.os.Message;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DismissMessageListener implements DialogInterface.OnDismissListener {

    public final DiaryActivity activity;

    public final Message message;

    public DismissMessageListener(DiaryActivity diaryActivity, Message message) {
        this.activity = diaryActivity;
        this.message = message;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.handler.sendMessageDelayed(this.message, 200L);
    }
}
