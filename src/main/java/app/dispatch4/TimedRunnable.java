/*
 * Runnable carrying a target and a long. Mode 0 passes both to O4_2.a. Any other mode passes the
 * long to O on the object reached through the target's b.this$0.r chain.
 */
package app.dispatch4;

import com.inmobi.media.O4_2;

public final class TimedRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final long time;

    public TimedRunnable(Object obj, long j, int i) {
        this.mode = i;
        this.target = obj;
        this.time = j;
    }

    @Override
    public final void run() {
        long j = this.time;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                O4_2.a((O4_2) obj, j);
                return;
            default:
                // The b.this$0.r chain is walked at run time, so each link must be non-null when
                // the task runs or a NullPointerException is thrown.
                z0.h_2 dispatcher = (z0.h_2) obj;
                dispatcher.getClass();
                int i = t0.x_2.a_5;
                dispatcher.b.this$0.r.O(j);
                return;
        }
    }
}
