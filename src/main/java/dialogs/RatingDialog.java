package dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The full-screen dialog the rate prompt is shown in; its content comes from RatingDialogBuilder. */
public class RatingDialog extends AppCompatDialog {
    public RatingDialog(Context context, int theme) {
        super(context, theme);
    }
}
