/*
 * Runnable that defers one of two calls, with the mode fixed by the constructor used. The
 * D7_2/F7_2/boolean constructor gives mode 0 and later runs D7_2.a. The r.l_2/boolean/Bundle
 * constructor gives mode 1 and later calls onSessionEnded on the callback. The Object-typed fields
 * cast correctly only because each constructor stores its own types.
 */
package app.dispatch4;

import android.os.Bundle;

import com.inmobi.media.D7_2;
import com.inmobi.media.F7_2;

public final class SessionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public SessionRunnable(D7_2 source, F7_2 payload, boolean z) {
        this.mode = 0;
        this.target = source;
        this.extra = payload;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                D7_2.a((D7_2) this.target, (F7_2) this.extra, this.flag);
                return;
            default:
                ((r.l_2) this.target).onSessionEnded(this.flag, (Bundle) this.extra);
                return;
        }
    }

    public SessionRunnable(r.l_2 callback, boolean z, Bundle bundle) {
        this.mode = 1;
        this.target = callback;
        this.flag = z;
        this.extra = bundle;
    }
}
