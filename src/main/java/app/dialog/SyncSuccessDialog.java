package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.cloud.DiaryRepository;

import diary.journal.lock.mood.daily.R;

/**
 * Shown once a backup or restore has finished: tells that the diary is safe on Google Drive. Its
 * button closes it and goes on through the listener; the close mark only closes it. Once shown,
 * the flags that ask for it are cleared, so it shows once per sync.
 */
public final class SyncSuccessDialog extends Dialog {

    /** What the dialog's button goes on to. */
    public interface SyncSuccessListener {
        default void onConfirm() {
        }

        default void dismiss() {
        }
    }

    private final SyncSuccessListener listener;

    public SyncSuccessDialog(Activity activity, SyncSuccessListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sync_success);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        DiaryRepository.getInstance().showSuccessDialog = false;
        DiaryRepository.getInstance().showSyncDialog = false;
        findViewById(R.id.sync_success_close).setOnClickListener(v -> dismiss());
        TextView button = findViewById(R.id.sync_success_button);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
                listener.dismiss();
            }
        });
    }
}
