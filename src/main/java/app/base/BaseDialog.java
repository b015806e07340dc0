package app.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog of a BaseActivity, without a title bar and on a clear window, so the layout's own
 * rounded background shows. Subclasses read the theme through activity.theme.
 */
public class BaseDialog extends Dialog {
    public BaseActivity activity;
    /** The same activity, under the name some dialogs use. */
    public BaseActivity baseActivity;

    public BaseDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        this.baseActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
