package app.dialog;

import app.base.BaseDialog;
import app.base.BaseActivity;

/** A pick-one dialog: its OK button (ClickDispatcher2 kind 5) hands the chosen value to the listener and closes it. */
public class PopupBinding extends BaseDialog {

    public interface Listener {
        void onSelected(int value);
    }

    public Listener listener;
    public int selectedValue;

    public PopupBinding(BaseActivity activity) {
        super(activity);
    }
}
