/*
 * DelayedTask subclass whose performTask either calls R() on a zziv target (kind 0) or, for any
 * other kind, logs through a zzkx target's zzj().i that tasks have been queued for a long time.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzkx;

public final class QueuedTask extends DelayedTask {
    public final int kind;

    /**
     * Its runtime type must match kind, zziv for 0 and zzkx otherwise, or performTask throws
     * ClassCastException.
     */
    public final TaskTarget target;

    public QueuedTask(TaskTarget target, HintProvider hintProvider, int i) {
        super(hintProvider);
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void performTask() {
        switch (this.kind) {
            case 0:
                ((zziv) this.target).R();
                return;
            default:
                ((zzkx) this.target).zzj().i.b("Tasks have been queued for a long time");
                return;
        }
    }
}
