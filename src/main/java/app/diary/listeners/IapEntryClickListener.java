package app.diary.listeners;

import android.view.View;

import app.dialog.MessageDialog2;
import app.tracking.EventLogger;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import text.StringDecoder;

/**
 * Dialog button callbacks: both log the choice, the second one also applies the value to the diary.
 */
public final class IapEntryClickListener implements MessageDialog2.MessageButtonListener {
    public final DiaryActivity activity;
    public final long entryId;

    public IapEntryClickListener(DiaryActivity activity, long entryId) {
        this.activity = activity;
        this.entryId = entryId;
    }

    @Override
    public final void onPositiveClick(View view) {
        EventLogger.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onNegativeClick(View view) {
        EventLogger.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.activity.diary.date = this.entryId;
        this.activity.updateDateText();
        this.activity.updateToolbar(false);
    }
}
