/*
 * Runnable that passes a v6_2 and two strings, in their given order, to v6_2.d for mode 0 or
 * v6_2.e for any other value. It has the same shape as TwoStringRunnable but calls different
 * methods.
 */
package app.dispatch4;

import com.inmobi.media.v6_2;

public final class TwoStringActionRunnable implements Runnable {
    public final int mode;
    public final v6_2 target;
    public final String first;
    public final String second;

    /**
     * The strings are stored as first and second and handed on in that order. Swapping them at the
     * call site changes the arguments without a compile error.
     */
    public TwoStringActionRunnable(v6_2 service, String str, String str2, int i) {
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
                v6_2.d(this.target, str, str2);
                return;
            default:
                String str3 = this.first;
                String str4 = this.second;
                v6_2.e(this.target, str3, str4);
                return;
        }
    }
}
