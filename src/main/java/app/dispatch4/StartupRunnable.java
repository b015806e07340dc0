/*
 * Stateless Runnable whose mode picks one task. Modes 0 to 3 each make one static call on a
 * different class, and mode 4 switches off StringDecoder. Any other value finishes the activities
 * tracked by ActivityStack.
 */
package app.dispatch4;

import com.inmobi.media.D5_2;
import com.inmobi.media.L3_2;
import com.inmobi.media.s_2;
import com.inmobi.media.te;

import app.base2.GuideBaseActivity;
import text.StringDecoder;
import app.util5.ActivityStack;

public final class StartupRunnable implements Runnable {
    public final int mode;

    public StartupRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                D5_2.c();
                return;
            case 1:
                L3_2.L();
                return;
            case 2:
                s_2.e();
                return;
            case 3:
                te.f();
                return;
            case 4:
                int i = GuideBaseActivity.DEFAULT_VALUE;
                // enabled is a static flag, so clearing it affects every later StringDecoder
                // caller in the process, not just this task.
                StringDecoder.enabled = false;
                return;
            default:
                try {
                    // Exceptions from finishing the tracked activities are printed and do not
                    // escape this branch.
                    ActivityStack.getInstance().finishAll();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
