package app.ui;

import android.app.Dialog;
import android.content.Context;

/** A plain dialog whose close button dismisses it (ClickDispatcher kind 11). */
public class SimpleDialog extends Dialog {
    public SimpleDialog(Context context) {
        super(context);
    }
}
