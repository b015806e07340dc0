/*
 * Click handler for the "yes" button of a SyncFaqOptionView that toggles the yes selection, plays
 * the Lottie animation when yes becomes selected, and reports after a pulse.
 */
package faq.widget;

import android.view.View;

import faq.widget.SyncFaqOptionView.OnOptionSelectedListener;

import app.util5.AnimationUtils2;

public final class YesClickListener implements View.OnClickListener {
    public final SyncFaqOptionView option;
    public final OnOptionSelectedListener listener;

    public YesClickListener(SyncFaqOptionView syncFaqOptionView, OnOptionSelectedListener onOptionSelectedListener) {
        this.option = syncFaqOptionView;
        this.listener = onOptionSelectedListener;
    }


    @Override
    public final void onClick(View view) {
        SyncFaqOptionView option = this.option;
        // From 1 the value goes to -1; from -1 or 0 it goes to 1.
        option.selection = (option.selection == 1) ? -1 : 1;
        // Skips the play if one is already running; HideAfterAnimationListener hides the view when
        // it ends.
        if (option.selection == 1 && !option.animationView.isAnimating()) {
            option.animationView.setVisibility(View.VISIBLE);
            option.animationView.playAnimation();
        }
        option.updateSelectionBackground();

        // The listener is told only when the pulse ends, through YesSelectionCallback.
        AnimationUtils2.pulse(option.yesButton, new YesSelectionCallback(this));
    }
}
