package controller;

import android.view.View;

/**
 * The clear-text end icon of a text field (a Material TextInputLayout internal that the shrinker
 * merged into the app's animator listeners): its icon fades in and out through fadeView's alpha.
 */
public class ChipController {
    public final View fadeView;

    public ChipController(View fadeView) {
        this.fadeView = fadeView;
    }

    /** Fades the icon in (shown) or out. */
    public void animateIcon(boolean show) {
        fadeView.animate().alpha(show ? 1f : 0f).start();
    }
}
