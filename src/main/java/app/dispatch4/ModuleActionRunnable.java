/*
 * Runnable that runs one of two static operations on the stored m6_2. Mode 0 calls m6_2.e and any
 * other mode calls m6_2.c.
 */
package app.dispatch4;

import com.inmobi.media.m6_2;

public final class ModuleActionRunnable implements Runnable {
    public final int mode;
    public final m6_2 target;

    /**
     * Every non-zero mode selects m6_2.c.
     */
    public ModuleActionRunnable(m6_2 module, int i) {
        this.mode = i;
        this.target = module;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                m6_2.e(this.target);
                return;
            default:
                m6_2.c(this.target);
                return;
        }
    }
}
