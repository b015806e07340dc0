/*
 * Runnable with no state beyond its mode, which picks one static call to run. Mode 0 calls Cb.a,
 * mode 1 calls L3_2.R, mode 2 calls x2_2.a, and any other value calls InMobiUnifiedIdService.a.
 */
package app.dispatch4;

import com.inmobi.media.Cb;
import com.inmobi.media.L3_2;
import com.inmobi.media.x2_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

public final class InitRunnable implements Runnable {
    public final int mode;

    public InitRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                Cb.a();
                return;
            case 1:
                L3_2.R();
                return;
            case 2:
                x2_2.a();
                return;
            default:
                InMobiUnifiedIdService.a();
                return;
        }
    }
}
