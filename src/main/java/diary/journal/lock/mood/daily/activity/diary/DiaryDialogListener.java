/*
 * Click handler that opens a MoodInfoDialog over the diary activity, with a
 * DiaryActivity.MoodInfoListener bound to the same activity as the dialog's callback.
 */
package diary.journal.lock.mood.daily.activity.diary;

import android.view.View;

import app.dialog.MoodInfoDialog;

import click.ClickListener;

public final class DiaryDialogListener extends ClickListener {
    public final int index;
    public final DiaryActivity activity;

    public DiaryDialogListener(DiaryActivity diaryActivity, int index) {
        this.activity = diaryActivity;
        this.index = index;
    }

    @Override
    public final void onViewClick(View view) {
        // The stored index is not used here.
        final DiaryActivity diaryActivity = this.activity;
        DiaryActivity.MoodInfoListener callback = new DiaryActivity.MoodInfoListener(diaryActivity);
        MoodInfoDialog diaryRowAction = new MoodInfoDialog(diaryActivity);
        // The listener is attached before show(), so the dialog has its callback from the first
        // display.
        diaryRowAction.listener = callback;
        diaryRowAction.show();
    }
}
