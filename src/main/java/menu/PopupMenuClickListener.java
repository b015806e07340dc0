package menu;

import android.view.View;
import android.widget.PopupWindow;

import app.callback.DialogListener;

import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost;

import java.util.ArrayList;

/** The preview menu of an entry in the recycle bin: its second row deletes the entry for good, after asking. */
public final class PopupMenuClickListener implements View.OnClickListener {
    public final DiaryPreviewActivity activity;
    public final PopupWindow popupWindow;
    public final int kind;

    public PopupMenuClickListener(DiaryPreviewActivity activity, PopupWindow popupWindow, int kind) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(activity.entry.entryId);
        new RecycleListenerHost(activity, RecycleListenerHost.Mode.DELETE, ids, new DialogListener(activity, 13)).show();
    }
}
