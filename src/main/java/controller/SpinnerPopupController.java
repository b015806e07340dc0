package controller;

import android.view.View;

/**
 * The drop-down end icon of a text field (a Material TextInputLayout internal that the shrinker
 * merged into the app's animator listeners): its icon fades in and out through fadeView's alpha.
 */
public class SpinnerPopupController {
    public final View fadeView;

    public SpinnerPopupController(View fadeView) {
        this.fadeView = fadeView;
    }
}
