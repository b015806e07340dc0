/*
 * Interfaces with no members of their own; the nested one receives a result wrapped in a Firebase
 * Provider.
 */
package app.listener;

import com.google.firebase.inject.Provider;

public interface Callbacks<T> {
    public interface ResultCallback<T> {
        void onResult(Provider<T> provider);
    }
}
