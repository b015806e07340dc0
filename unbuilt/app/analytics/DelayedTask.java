/*
 * Base for actions posted to a Handler on the main looper after a delay; subclasses supply
 * performTask. All instances share one lazily created handler, and each instance posts and removes
 * only the runnable built in its constructor.
 */
package app.analytics;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcz;

/* Posts a task to a main-looper handler after a delay */
public abstract class DelayedTask {
    /**
     * Shared by every instance. It is volatile so that the double-checked creation in getHandler
     * makes the handler visible to other threads.
     */
    public static volatile zzcz handler;
    public final HintProvider service;
    public final TaskRunnable runnable;
    /**
     * Set to zero by cancel and set from service.zzb().b() each time schedule tries a post.
     */
    public volatile long scheduledTime;

    public DelayedTask(HintProvider hintProvider) {
        Preconditions.i(hintProvider);
        this.service = hintProvider;
        this.runnable = new TaskRunnable(0, this, hintProvider);
    }

    public abstract void performTask();

    public final void cancel() {
        this.scheduledTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        // Cancelling first keeps at most one pending post per instance, so a negative delay only
        // cancels.
        cancel();
        if (delayMillis >= 0) {
            this.scheduledTime = this.service.zzb().b();
            // postDelayed returns false when the message cannot be queued; that failure is logged
            // and not retried.
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.service.zzj().f.c("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
            }
        }
    }

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new zzcz(this.service.zza().getMainLooper());
            }
        }

        return handler;
    }
}
