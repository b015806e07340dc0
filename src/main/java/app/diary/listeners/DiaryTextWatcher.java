package app.diary.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import app.reminder.DiaryEntry;
import app.richtext.ItemUpdater;
import text.StringDecoder;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.HashMap;

public final class DiaryTextWatcher implements TextWatcher {
    public final int index;
    public final DiaryActivity activity;

    public DiaryTextWatcher(DiaryActivity diaryActivity, int i) {
        this.activity = diaryActivity;
        this.index = i;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String tag = DiaryActivity.TAG;
        DiaryActivity diaryActivity = this.activity;
        diaryActivity.markEdited();
        int i = this.index;
        diaryActivity.getItemData(i).put(StringDecoder.decode("", ""), editable.toString());
        DiaryActivity diaryActivity2 = this.activity;
        HashMap<String, Object> itemData = diaryActivity2.getItemData(i);
        DiaryEntry entry = this.activity.diaryEntry;
        itemData.put(StringDecoder.decode("", ""), ItemUpdater.serializeSpans(diaryActivity2, editable, true, entry.fontSize, entry.gravity, diaryActivity2.getTextColor()));
        // Debounce: handle message 19 one second after the last edit
        Handler handler = this.activity.mainHandler;
        handler.removeMessages(19);
        handler.sendEmptyMessageDelayed(19, 1000);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
