package app.diary.listeners;

import android.view.View;

import app.crash.CrashReportTask;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {

    public final DiaryActivity activity;

    public final CrashReportTask crashReportTask;

    public EditTextFocusListener(DiaryActivity diaryActivity, CrashReportTask crashReportTask) {
        this.activity = diaryActivity;
        this.crashReportTask = crashReportTask;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DiaryActivity diaryActivity = this.activity;
        if (!hasFocus) {
            return;
        }
        diaryActivity.onTextFocused();
        diaryActivity.focusedEditText = (DeleteListenerEditText) this.crashReportTask.extra;
        if (diaryActivity.panelVisible) {
            diaryActivity.hidePanels();
        }
    }
}
