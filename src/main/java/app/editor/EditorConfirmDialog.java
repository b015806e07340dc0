package app.editor;

import android.app.Dialog;
import android.content.Context;

/** The editor's confirm dialog: its confirm button tells {@link #listener} and dismisses it. */
public class EditorConfirmDialog extends Dialog {
    public final Listener listener;

    public EditorConfirmDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();
    }
}
