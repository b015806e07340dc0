/*
 * Stateless Runnable whose mode picks one static call: L3_2.N for mode 0, O2_2.a for any other
 * value.
 */
package app.dispatch4;

import com.inmobi.media.L3_2;
import com.inmobi.media.O2_2;

public final class SdkRunnable implements Runnable {
    public final int mode;

    /**
     * No target is kept, so the mode is the only input to run.
     */
    public SdkRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                L3_2.N();
                return;
            default:
                O2_2.a();
                return;
        }
    }
}
