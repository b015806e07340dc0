/*
 * Runs after the "no" pulse animation ends and forwards the option's selection to the listener.
 */
package faq.widget;

import app.util5.AnimationUtils2;

public final class NoSelectionCallback implements AnimationUtils2.OnAnimationFinished {
    public final NoClickListener clickListener;

    public NoSelectionCallback(NoClickListener noClickListener) {
        this.clickListener = noClickListener;
    }

    @Override
    public final void onFinished() {
        NoClickListener listener = clickListener;
        // A null listener is allowed; selection is read when the animation finishes, not when the
        // click happened.
        if (listener.listener != null) {
            listener.listener.onSelected(listener.option.selection);
        }
    }
}
