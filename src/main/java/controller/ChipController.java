package controller;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * The clear-text end icon of a text field (a Material TextInputLayout internal that the shrinker
 * merged into the app's animator listeners): its icon fades in and out through fadeView's alpha.
 */
public class ChipController {
    public final View fadeView;
    /** The text field it clears. */
    public EditText editText;

    public ChipController(View fadeView) {
        this.fadeView = fadeView;
    }

    /** Fades the icon in (shown) or out. */
    public void animateIcon(boolean show) {
        fadeView.animate().alpha(show ? 1f : 0f).start();
    }

    /** Shows the icon while the focused field has text, else hides it. */
    public void refresh() {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        animateIcon(editText.hasFocus() && text != null && text.length() > 0);
    }
}
