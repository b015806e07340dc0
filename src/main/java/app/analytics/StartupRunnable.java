package app.analytics;

import app.binding.ExecutorTaskHolder;

/** Runs on a background worker's own thread as its first job (kind 3: marks that thread as the worker's). */
public final class StartupRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public StartupRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            ((ThreadLocal<Boolean>) ((ExecutorTaskHolder) target).fourth).set(Boolean.TRUE);
        }
    }
}
