package app.diary.listeners;

import android.view.View;

import app.analytics.CertData;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

public final class EditTextFocusListener2 implements View.OnFocusChangeListener {
    public final DiaryActivity activity;
    public final CertData holder;

    public EditTextFocusListener2(DiaryActivity activity, CertData holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String LOG_TAG = DiaryActivity.LOG_TAG;
        DiaryActivity activity = this.activity;
        activity.getClass();
        if (hasFocus) {
            activity.focusedEditText = (DeleteListenerEditText) holder.view;
            if (activity.selectedMedia != null) {
                activity.clearMediaSelection();
            }
            if (activity.keyboardOpen) {
                activity.updatePanels();
            }
        }
    }
}
