package diary.journal.lock.mood.daily.activity.setting.recycle;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.reminder.DiaryEntry;

import diary.journal.lock.mood.daily.R;

import java.util.ArrayList;

/**
 * Asks before entries are moved to the recycle bin, restored from it or deleted for good. On
 * confirmation a DELETE removes the entries; then the listener hears the ids (it moves or restores
 * them, refreshes its screen or closes it).
 */
public final class RecycleListenerHost {

    public enum Mode {
        MOVE_TO_RECYCLE,
        RESTORE,
        DELETE
    }

    /** Hears the confirmed ids; implementers override one of the two names. */
    public interface RecycleListener {
        default void onComplete(ArrayList list) {
            onResult(list);
        }

        default void onResult(ArrayList list) {
        }
    }

    public final Activity activity;
    public final Mode mode;
    public final ArrayList<Long> ids;
    public final RecycleListener listener;

    public RecycleListenerHost(Activity activity, Mode mode, ArrayList<Long> ids, RecycleListener listener) {
        this.activity = activity;
        this.mode = mode;
        this.ids = ids;
        this.listener = listener;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        int message;
        int action;
        switch (mode) {
            case RESTORE:
                message = R.string.recycle_restore_message;
                action = R.string.diary_restore;
                break;
            case DELETE:
                message = R.string.recycle_delete_message;
                action = R.string.delete;
                break;
            default:
                message = R.string.recycle_move_message;
                action = R.string.recycle_move_action;
                break;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(action, (dialog, which) -> confirm())
                .show();
    }

    private void confirm() {
        if (mode == Mode.DELETE) {
            Context context = activity;
            for (Long id : ids) {
                DiaryEntry entry = DiaryRepository.getInstance().findById(context, id);
                if (entry != null) {
                    DiaryLoader.recycleEntry(context, entry);
                }
            }
        }
        if (listener != null) {
            listener.onComplete(ids);
        }
    }
}
