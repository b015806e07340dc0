// Stand-in for Firebase Storage, which can't be had here.
package com.google.firebase.storage;

/** The task scheduler (shrunk name); {@code c} is its single instance. */
public class o_2 {
    public static final o_2 c = new o_2();

    /** Lets go of a finished task; nothing is held here. */
    public void a(n_2 task) {
    }
}
