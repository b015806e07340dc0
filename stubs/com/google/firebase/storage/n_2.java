// Stand-in for Firebase Storage, which can't be had here.
package com.google.firebase.storage;

/** An upload or download task (shrunk name); none is ever started here, since there is no server. */
public class n_2 {
    /** A task's state snapshot (shrunk name). */
    public static class a_2 {
    }
}
