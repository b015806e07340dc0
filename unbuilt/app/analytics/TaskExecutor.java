/*
 * Adapts a zziv to Executor by passing each runnable to service.zzl().z; where and when the
 * runnable runs depends on that call.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zziv;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final zziv service;

    public TaskExecutor(zziv service) {
        this.service = service;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.service.zzl().z(runnable);
    }
}
