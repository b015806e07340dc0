// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.app.Dialog;

/** An SDK internal (shrunk name). */
public class k0_2 {
    /** An expanded MRAID ad (shrunk name): {@code a} its bridge, {@code d} its dialog. */
    public static class c_2 {
        public Bridge a;
        public Dialog d;
    }

    /** The MRAID bridge; its calls do nothing here. */
    public static class Bridge {
        public void g(String command, String message) {
        }

        public void k(String url) {
        }
    }
}
