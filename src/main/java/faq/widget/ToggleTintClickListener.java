/*
 * Click handler for the yes icon of an FaqItemView that toggles the yes selection, plays the
 * Lottie animation when yes becomes selected, pulses the icon, and then reports the selection.
 */
package faq.widget;

import android.view.View;

import callback.SelectionCallback;
import app.util5.AnimationUtils2;

public final class ToggleTintClickListener implements View.OnClickListener {
    public final SelectionCallback callback;
    public final FaqItemView row;

    public ToggleTintClickListener(FaqItemView faqItemView, SelectionCallback selectionCallback) {
        this.row = faqItemView;
        this.callback = selectionCallback;
    }


    @Override
    public final void onClick(View view) {
        FaqItemView row = this.row;
        // From 1 the value goes to -1; from -1 or 0 it goes to 1.
        row.selection = (row.selection == 1) ? -1 : 1;
        // Plays only when yes is newly selected and no play is running, so taps in quick
        // succession do not restart it.
        if (row.selection == 1 && !row.animationView.isAnimating()) {
            row.animationView.setVisibility(View.VISIBLE);
            row.animationView.playAnimation();
        }
        row.updateSelectionBackground();

        // The callback has no null check and is called when the pulse ends.
        AnimationUtils2.pulse(row.yesIcon, new AnimationUtils2.OnAnimationFinished() {

            @Override
            public final void onFinished() {
                ToggleTintClickListener listener = ToggleTintClickListener.this;
                listener.callback.onSelected(listener.row.selection);
            }
        });
    }
}
