package app.diary.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.binding.ItemEditorBinding;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class BackspaceKeyListener implements View.OnKeyListener {
    public final ItemEditorBinding editorBinding;
    public final DiaryActivity activity;

    public BackspaceKeyListener(DiaryActivity diaryActivity, ItemEditorBinding itemEditorBinding) {
        this.activity = diaryActivity;
        this.editorBinding = itemEditorBinding;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        String tag = DiaryActivity.TAG;
        DiaryActivity diaryActivity = this.activity;
        diaryActivity.getClass();
        // KEYCODE_DEL on ACTION_DOWN
        if (keyCode == 67 && keyEvent.getAction() == 0) {
            if (TextUtils.isEmpty(this.editorBinding.deleteListenerEditText.getText())) {
                // Two deletes within 500 ms on an empty field
                if (System.currentTimeMillis() - diaryActivity.lastDeleteTime < 500) {
                    diaryActivity.lastDeleteTime = 0;
                    diaryActivity.onDoubleDelete(false, true);
                } else {
                    diaryActivity.lastDeleteTime = System.currentTimeMillis();
                }
            }
        }
        return false;
    }
}
