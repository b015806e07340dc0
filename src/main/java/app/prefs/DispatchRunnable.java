package app.prefs;

import app.dialog.MoodDialog;

/** A step posted to a handler; kind 1: the mood picker's intro, second beat (faces two and six pop in). */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            MoodDialog dialog = (MoodDialog) target;
            MoodDialog.popIn(dialog.moodRatingIcon2);
            MoodDialog.popIn(dialog.moodRatingIcon6);
        }
    }
}
