package app.diary.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ItemEditorBinding;
import app.util5.ToastHelper;
import app.analytics.AppUtils;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class MaxLengthTextWatcher implements TextWatcher {
    public final ItemEditorBinding editorBinding;
    public final DiaryActivity activity;

    public MaxLengthTextWatcher(DiaryActivity diaryActivity, ItemEditorBinding itemEditorBinding) {
        this.activity = diaryActivity;
        this.editorBinding = itemEditorBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() > 30) {
            int truncateGraphemes = AppUtils.truncateGraphemes(30, String.valueOf(editable));
            DiaryActivity diaryActivity = this.activity;
            if (editable.length() > truncateGraphemes) {
                new ToastHelper().showToast(diaryActivity, 0, diaryActivity.getString(2131886424));
            }
            editable.delete(truncateGraphemes, editable.length());
            this.editorBinding.deleteListenerEditText.setSelection(editable.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
