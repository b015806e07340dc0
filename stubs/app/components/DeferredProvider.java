// Stands in for internals of Firebase components (renamed by the shrinker), which the served libraries keep
// private; nothing provides values through them here.
package app.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class DeferredProvider {
    public static final Provider<Object> EMPTY = () -> null;

    public Provider<Object> delegate = EMPTY;
    public Deferred.DeferredHandler<Object> handler;
}
