// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.content.Context;

/** An ad response parser (shrunk name); {@code d} is the listener for its result. */
public class X_2 {
    public b_2 d;

    /** A parse listener (shrunk name). */
    public interface b_2 {
        default void b(Context context) {
        }

        /** The parsed response, or the error. */
        default void o(U6.I1_2 response, U6.H0_2 error) {
        }

        default void o(adparse.ParseResult result, adparse.ParserErrorCode error) {
        }

        /** Takes a parsed response; none comes here. */
        default void onResponse(adcore.AdResponse response, adcore.AdContext context) {
        }
    }
}
