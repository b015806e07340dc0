/*
 * Runnable that passes a v6_2 and a string to one of two static methods on v6_2: a for mode 0, c
 * for any other value.
 */
package app.dispatch4;

import com.inmobi.media.v6_2;

public final class StringActionRunnable implements Runnable {
    public final int mode;
    public final v6_2 target;
    public final String text;

    /**
     * The string comes before the mode. v6_2.a also has an int overload, used by
     * MultiActionRunnable; the String argument selects the overload here.
     */
    public StringActionRunnable(v6_2 service, String str, int i) {
        this.mode = i;
        this.target = service;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                v6_2.a(this.target, this.text);
                return;
            default:
                v6_2.c(this.target, this.text);
                return;
        }
    }
}
