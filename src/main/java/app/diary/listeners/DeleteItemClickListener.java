package app.diary.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binding.ItemEditorBinding;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DeleteItemClickListener implements View.OnClickListener {
    public final DiaryActivity activity;
    public final String itemId;
    public final ViewGroup container;
    public final ItemEditorBinding holder;

    public DeleteItemClickListener(DiaryActivity activity, String str, ViewGroup viewGroup, ItemEditorBinding itemEditorBinding) {
        this.activity = activity;
        this.itemId = str;
        this.container = viewGroup;
        this.holder = itemEditorBinding;
    }

    @Override
    public void onClick(View view) {
        String LOG_TAG = DiaryActivity.LOG_TAG;
        DiaryActivity activity = this.activity;
        activity.recordEdit();
        activity.entry.getTags().remove(itemId);
        RelativeLayout rootView = this.holder.relativeLayout;
        this.container.removeView(rootView);
        activity.refreshTags();
        activity.updateSaveState();
    }
}
