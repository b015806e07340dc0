/*
 * Runnable that defers one of two calls, with the mode fixed by the constructor used. The
 * lc/Cc/boolean constructor sets mode 0 and later calls kc.a. The r.l_2/boolean/Bundle constructor
 * sets mode 1 and later calls onVerticalScrollEvent on the callback. The Object-typed fields cast
 * correctly in run only because each constructor stores its own pair of types.
 */
package app.dispatch4;

import android.os.Bundle;

import com.inmobi.media.Cc;
import com.inmobi.media.kc;
import com.inmobi.media.lc;

public final class DeferredActionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public DeferredActionRunnable(lc source, Cc payload, boolean z) {
        this.mode = 0;
        this.target = source;
        this.extra = payload;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                kc.a((lc) this.target, (Cc) this.extra, this.flag);
                return;
            default:
                ((r.l_2) this.target).onVerticalScrollEvent(this.flag, (Bundle) this.extra);
                return;
        }
    }

    /**
     * The argument order differs from the other constructor: the boolean comes before the Bundle.
     */
    public DeferredActionRunnable(r.l_2 callback, boolean z, Bundle bundle) {
        this.mode = 1;
        this.target = callback;
        this.flag = z;
        this.extra = bundle;
    }
}
