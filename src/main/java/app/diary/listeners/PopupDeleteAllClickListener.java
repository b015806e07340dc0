package app.diary.listeners;

import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;

import app.backdrop.model.BaseItem;
import app.backdrop.model.ImageItem;
import app.util5.BackdropLoader;
import app.util5.PrefsHelper;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import text.StringDecoder;

/** The pop-up over a custom background: its tap deletes that background (its picture and its place in the list). */
public final class PopupDeleteAllClickListener implements View.OnClickListener {
    public final DiaryActivity activity;
    public final PopupWindow window;
    public final long id;

    public PopupDeleteAllClickListener(DiaryActivity activity, PopupWindow window, long id) {
        this.activity = activity;
        this.window = window;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        try {
            JSONArray ids = new JSONArray(PrefsHelper.getCustomBackgroundJson(activity));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                if (ids.optLong(i) != id) {
                    kept.put(ids.optLong(i));
                }
            }
            PrefsHelper.saveCustomBackdrops(activity, kept.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageItem deleted = new ImageItem();
        deleted.label = String.valueOf(id);
        File file = new File(BackdropLoader.getCustomDir(activity) + StringDecoder.decode("", "") + deleted.getFileName());
        if (file.exists()) {
            file.delete();
        }
        BaseItem current = activity.diary.background;
        if (current != null && current.type == 3 && String.valueOf(id).equals(current.label)) {
            activity.diary.background = null;
            activity.pendingBackdrop = null;
            activity.markEdited();
        }
        ArrayList<ArrayList<BaseItem>> pages = activity.backdropPages(); // the user's own list as it now stands
        if (activity.backdropAdapter != null) activity.backdropAdapter.updatePages(pages, 1);
        activity.refreshBackdrop();
    }
}
