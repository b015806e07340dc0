/*
 * Dialog click listener with two uses picked by mode. Mode 0 hands a JavaScript dialog's JsResult,
 * the dialog and the button index to Xb.a. Any other mode records the tapped item index on a
 * developer-options activity.
 */
package app.dispatch4;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public JsDialogClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                Xb.a((JsResult) this.target, dialogInterface, i);
                return;
            default:
                DeveloperOptionsActivity.ChoiceDialogHandler handler = (DeveloperOptionsActivity.ChoiceDialogHandler) this.target;
                // For a list click the index is the item's position.
                // DeveloperDialogClickListener's mode 1 reads it later, when the confirm button is
                // pressed.
                handler.activity.selectedIndex = i;
                return;
        }
    }
}
