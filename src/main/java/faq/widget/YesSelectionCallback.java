/*
 * Runs after the "yes" pulse animation ends and forwards the option's selection to the listener.
 */
package faq.widget;

import app.util5.AnimationUtils2;

public final class YesSelectionCallback implements AnimationUtils2.OnAnimationFinished {
    public final YesClickListener clickListener;

    public YesSelectionCallback(YesClickListener yesClickListener) {
        this.clickListener = yesClickListener;
    }

    @Override
    public final void onFinished() {
        YesClickListener listener = clickListener;
        // A null listener is skipped; the value is read at finish time.
        if (listener.listener != null) {
            listener.listener.onSelected(listener.option.selection);
        }
    }
}
