/*
 * Runnable carrying a target and a boolean. Mode 0 calls t4.a with the target, null and the flag.
 * Any other mode boxes the flag and passes it to a BooleanCallback. The target is cast by mode, so
 * its type must match the mode given.
 */
package app.dispatch4;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

import com.inmobi.media.t4;

import app.callbacks.BooleanCallback;
import androidx.appcompat.widget.alpha.activity.FeedbackActivity.Listener;

public final class ValueRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public ValueRunnable(Object obj, boolean z, int i) {
        this.mode = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        boolean z = this.flag;
        switch (this.mode) {
            case 0:
                t4.a((t4) obj, null, z);
                return;
            default:
                Listener feedbackCloseListener = FeedbackActivity.p;
                // invoke takes a boxed Boolean, so the primitive is wrapped first. Boolean.valueOf
                // reuses the shared TRUE and FALSE instances.
                Boolean valueOf = Boolean.valueOf(z);
                ((BooleanCallback) obj).invoke(valueOf);
                return;
        }
    }
}
