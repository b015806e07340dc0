package app.analytics;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.MoodDialog;
import app.dialog2.LoadingDialog;
import app.passcode.PasscodeEmailFragment;

/**
 * A step posted to a handler by a dialog or a fragment; kind picks it and target must be the
 * matching object.
 */
public final class MoodAnimStep implements Runnable {
    public final Object target;
    public final int kind;

    public MoodAnimStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2: {
                // Last step of the mood picker's intro: the last face pops in and the closing
                // animation plays; its end listener brings back the static icons.
                MoodDialog dialog = (MoodDialog) this.target;
                MoodDialog.popIn(dialog.moodRatingIcon8);
                dialog.moodAnim3.playAnimation();
                return;
            }
            case 3:
                // The loading dialog timed out a second ago: it closes.
                ((LoadingDialog) this.target).dismiss();
                return;
            case 4: {
                // The e-mail field takes focus with the keyboard up.
                EditText field = ((PasscodeEmailFragment) this.target).emailField;
                field.requestFocus();
                InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("MoodAnimStep kind " + this.kind);
        }
    }
}
