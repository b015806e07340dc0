// Stand-in for Firebase Storage, which can't be had here.
package com.google.firebase.storage;

/** The storage component registrar; no storage component exists here. */
public class StorageRegistrar {
    /** Builds the storage component from {@code container} (shrunk name); here there is none. */
    public static Object a(StorageRegistrar registrar, Object container) {
        return null;
    }
}
