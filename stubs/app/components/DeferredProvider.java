// Stands in for internals of Firebase components (renamed by the shrinker), which the served libraries keep
// private; nothing provides values through them here.
package app.components;

import app.inject.ValueProvider;

public class DeferredProvider {
    public static final ValueProvider EMPTY = new ValueProvider();

    public ValueProvider delegate = EMPTY;
    public Handler handler;

    public interface Handler {
        void onAvailable(ValueProvider provider);
    }
}
