/*
 * Click handler for the "no" button of a SyncFaqOptionView that toggles the no selection, then
 * pulses the button and notifies the listener afterward.
 */
package faq.widget;

import android.view.View;

import faq.widget.SyncFaqOptionView.OnOptionSelectedListener;

import app.util5.AnimationUtils2;

public final class NoClickListener implements View.OnClickListener {
    public final SyncFaqOptionView option;
    public final OnOptionSelectedListener listener;

    public NoClickListener(SyncFaqOptionView syncFaqOptionView, OnOptionSelectedListener onOptionSelectedListener) {
        this.option = syncFaqOptionView;
        this.listener = onOptionSelectedListener;
    }


    @Override
    public final void onClick(View view) {
        SyncFaqOptionView option = this.option;
        // From 0 the value goes to -1, clearing the selection; from -1 or 1 it goes to 0.
        option.selection = (option.selection == 0) ? -1 : 0;
        option.updateSelectionBackground();

        // The listener is told only when the pulse ends, through NoSelectionCallback.
        AnimationUtils2.pulse(option.noButton, new NoSelectionCallback(this));
    }
}
