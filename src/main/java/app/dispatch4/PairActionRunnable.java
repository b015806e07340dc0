/*
 * Runnable holding a Ca.l_2 callback and a ub request. It passes both to one static call picked by
 * mode: ob_2.a for mode 0, ub.b for any other value.
 */
package app.dispatch4;

import com.inmobi.media.ob_2;
import com.inmobi.media.ub;

public final class PairActionRunnable implements Runnable {
    public final int mode;
    public final Ca.l_2 target;
    public final ub other;

    /**
     * The mode is the last argument.
     */
    public PairActionRunnable(Ca.l_2 callback, ub request, int i) {
        this.mode = i;
        this.target = callback;
        this.other = request;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ob_2.a(this.target, this.other);
                return;
            default:
                ub.b(this.target, this.other);
                return;
        }
    }
}
