/*
 * Runnable that runs one Context-taking task chosen by mode. Mode 0 calls De.b, mode 1 calls Ya.a,
 * and any other value writes under the "sdk_flags" key through the object Z1_2.b returns for the
 * context.
 */
package app.dispatch4;

import U6.Z1_2;

import android.content.Context;

import com.inmobi.media.De;
import com.inmobi.media.Ya;

public final class ContextRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public ContextRunnable(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 0:
                De.b(context);
                return;
            case 1:
                Ya.a(context);
                return;
            default:
                // Writes the value held in U6.m_2.a. Mode 2 and every unlisted mode reach this
                // branch.
                Z1_2.b(context).c("sdk_flags", U6.m_2.a);
                return;
        }
    }
}
