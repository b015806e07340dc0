/*
 * Click handler for the no icon of an FaqItemView that toggles the no selection, pulses the icon,
 * and then reports the selection.
 */
package faq.widget;

import android.view.View;

import callback.SelectionCallback;
import app.util5.AnimationUtils2;

public final class ToggleSecondClickListener implements View.OnClickListener {
    public final SelectionCallback callback;
    public final FaqItemView row;

    public ToggleSecondClickListener(FaqItemView faqItemView, SelectionCallback selectionCallback) {
        this.row = faqItemView;
        this.callback = selectionCallback;
    }

    @Override
    public final void onClick(View view) {
        FaqItemView row = this.row;
        // From 0 the value goes to -1; from -1 or 1 it goes to 0.
        row.selection = (row.selection == 0) ? -1 : 0;
        row.updateSelectionBackground();

        // The callback is called with no null check, so a non-null one must be given; it gets the
        // selection as it stands when the pulse ends.
        AnimationUtils2.pulse(row.noIcon, new AnimationUtils2.OnAnimationFinished() {

            @Override
            public final void onFinished() {
                ToggleSecondClickListener listener = ToggleSecondClickListener.this;
                listener.callback.onSelected(listener.row.selection);
            }
        });
    }
}
