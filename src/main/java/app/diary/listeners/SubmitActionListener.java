package app.diary.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import app.binding.FlexRowBinding;
import app.binding.ItemEditorBinding;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class SubmitActionListener implements TextView.OnEditorActionListener {
    public final boolean tagOption;
    public final FlexRowBinding rowBinding;
    public final DiaryActivity activity;
    public final ItemEditorBinding editorBinding;

    public SubmitActionListener(DiaryActivity diaryActivity, ItemEditorBinding itemEditorBinding, FlexRowBinding flexRowBinding, boolean option) {
        this.activity = diaryActivity;
        this.editorBinding = itemEditorBinding;
        this.rowBinding = flexRowBinding;
        this.tagOption = option;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String tag = DiaryActivity.TAG;
        DiaryActivity diaryActivity = this.activity;
        diaryActivity.getClass();
        // IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        ItemEditorBinding itemEditorBinding = this.editorBinding;
        String text = itemEditorBinding.deleteListenerEditText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            itemEditorBinding.deleteListenerEditText.setText("");
            diaryActivity.addTag((FlexboxLayout) this.rowBinding.flexLayout, text, this.tagOption);
        }
        return true;
    }
}
