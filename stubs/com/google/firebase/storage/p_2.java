// Stand-in for Firebase Storage, which can't be had here.
package com.google.firebase.storage;

/** A task's listener list (shrunk name); {@code e} raises an event on one listener. */
public class p_2 {
    public a_2<Object, Object> e;

    /** Raises {@code result} on {@code listener}. */
    public interface a_2<L, R> {
        void b(L listener, R result);
    }
}
