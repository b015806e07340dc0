package controller;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The drop-down end icon of a text field (a Material TextInputLayout internal that the shrinker
 * merged into the app's animator listeners): its icon fades in and out through fadeView's alpha.
 */
public class SpinnerPopupController {
    public final View fadeView;
    public AutoCompleteTextView textView;
    public boolean popupWasShowing;

    public SpinnerPopupController(View fadeView) {
        this.fadeView = fadeView;
    }

    /** Shows the icon as checked while the popup is open. */
    public void setIconChecked(boolean checked) {
        fadeView.setActivated(checked);
    }

    /** Opens the drop-down, or closes it when it is open. */
    public void togglePopup() {
        if (textView == null) {
            return;
        }
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
            setIconChecked(false);
        } else {
            textView.requestFocus();
            textView.showDropDown();
            setIconChecked(true);
        }
    }
}
