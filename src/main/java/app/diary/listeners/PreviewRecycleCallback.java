package app.diary.listeners;

import app.data.DiaryLoader;

import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost;

import java.util.ArrayList;

import text.StringDecoder;

public final class PreviewRecycleCallback implements RecycleListenerHost.RecycleListener {
    public final DiaryPreviewActivity activity;

    public PreviewRecycleCallback(DiaryPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList arrayList) {
        DiaryPreviewActivity activity = this.activity;
        DiaryLoader.updateEntry(activity, activity.entry, StringDecoder.decode("", ""));
        activity.setResult(-1);
        activity.closePage();
    }
}
