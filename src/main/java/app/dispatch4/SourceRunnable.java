/*
 * Runnable that applies one of two static operations to the stored S0_2. Mode 0 calls K0_2.b with
 * it, and any other value calls S0_2.e.
 */
package app.dispatch4;

import com.inmobi.media.K0_2;
import com.inmobi.media.S0_2;

public final class SourceRunnable implements Runnable {
    public final int mode;
    public final S0_2 target;

    /**
     * Any mode other than 0 selects S0_2.e.
     */
    public SourceRunnable(S0_2 source, int i) {
        this.mode = i;
        this.target = source;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                K0_2.b(this.target);
                return;
            default:
                S0_2.e(this.target);
                return;
        }
    }
}
