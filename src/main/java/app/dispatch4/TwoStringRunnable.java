/*
 * Runnable holding a v6_2 and two strings, which it forwards in order to v6_2.b for mode 0 or to
 * v6_2.c for any other mode.
 */
package app.dispatch4;

import com.inmobi.media.v6_2;

public final class TwoStringRunnable implements Runnable {
    public final int mode;
    public final v6_2 target;
    public final String first;
    public final String second;

    public TwoStringRunnable(v6_2 service, String str, String str2, int i) {
        this.mode = i;
        this.target = service;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = this.first;
                String str2 = this.second;
                v6_2.b(this.target, str, str2);
                return;
            default:
                String str3 = this.first;
                String str4 = this.second;
                // This c takes two strings, a different overload from the one-string v6_2.c called
                // by StringActionRunnable.
                v6_2.c(this.target, str3, str4);
                return;
        }
    }
}
