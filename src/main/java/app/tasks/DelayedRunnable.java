package app.tasks;

import app.dialog.MoodDialog;

/** A step posted to a handler; kind 4: the mood picker's intro, third beat (faces three and five, first animation). */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            MoodDialog dialog = (MoodDialog) target;
            MoodDialog.popIn(dialog.moodRatingIcon3);
            dialog.bounceView(dialog.moodRatingIcon5);
            dialog.moodAnim1.playAnimation();
        }
    }
}
