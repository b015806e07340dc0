package menu;

import android.view.View;
import android.widget.PopupWindow;

import app.diary.listeners.PreviewRecycleCallback;

import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost;

import java.util.ArrayList;

/** The preview menu of an entry in the recycle bin: its first row restores the entry, after asking. */
public final class PopupOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final DiaryPreviewActivity activity;
    public final PopupWindow popupWindow;

    public PopupOptionClickListener(int kind, DiaryPreviewActivity activity, PopupWindow popupWindow) {
        this.kind = kind;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(activity.entry.entryId);
        new RecycleListenerHost(activity, RecycleListenerHost.Mode.RESTORE, ids, new PreviewRecycleCallback(activity)).show();
    }
}
