// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.content.Context;

/** A banner's click target (shrunk name): {@code b} its link handler, {@code d} its URL. */
public class r_2 {
    public Link b;
    public String d;

    /** Opens a link; here it never handles one. */
    public static class Link {
        public boolean d() {
            return false;
        }

        public void b(Context context) {
        }
    }

    /** A parse listener (shrunk name). */
    public interface a_2 {
        default void o(adparse.ParseResult result, adparse.ParserErrorCode error) {
        }
    }
}
