// Stand-in for Firebase Storage, which can't be had here.
package com.google.firebase.storage;

/** A storage task part (shrunk name); its call does nothing here. */
public class f_2 {
    public void a() {
    }
}
