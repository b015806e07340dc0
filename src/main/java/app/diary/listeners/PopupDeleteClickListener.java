package app.diary.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.diary.timeline.StickerDeleter;
import app.util5.PrefsHelper;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import org.json.JSONArray;

/** The delete button over a recent sticker: the sticker leaves the recent list (a drawn sticker's file goes too). */
public final class PopupDeleteClickListener implements View.OnClickListener {
    public final DiaryActivity activity;
    public final PopupWindow popupWindow;
    public final long stickerId;

    public PopupDeleteClickListener(DiaryActivity activity, PopupWindow popupWindow, long stickerId) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.stickerId = stickerId;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        try {
            JSONArray recent = new JSONArray(PrefsHelper.getRecentStickers(activity));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < recent.length(); i++) {
                if (recent.optLong(i) != stickerId) {
                    kept.put(recent.optLong(i));
                }
            }
            PrefsHelper.saveRecentStickers(activity, kept.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stickerId > 1_000_000_000_000L) {
            new Thread(new StickerDeleter(activity, stickerId)).start();
        }
        activity.loadStickerGroups();
    }
}
