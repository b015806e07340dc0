package app.analytics;

import indicator.RatingProgress;

/** A step posted to run later; kind picks the job for its target. */
public final class ListenerRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ListenerRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // The rate dialog has been on screen for a moment.
                ((RatingProgress) target).shown = true;
                break;
            default:
                break;
        }
    }
}
