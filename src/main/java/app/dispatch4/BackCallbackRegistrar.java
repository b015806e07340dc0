/*
 * Registers a back-gesture callback on the given OnBackInvokedDispatcher at overlay priority,
 * which puts it ahead of default-priority callbacks.
 */
package app.dispatch4;

import android.window.OnBackInvokedDispatcher;

import h.k_2;

public final class BackCallbackRegistrar {
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, k_2 callback) {
        // 1000000 is the overlay priority
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
