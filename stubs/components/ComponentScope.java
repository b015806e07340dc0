// Stand-in for Firebase's component internals (shrunk names), which can't be had here.
package components;

import java.util.Set;

/** Where a component's dependencies are looked up. */
public interface ComponentScope {
    <T> Set<T> allOf(TypeKey<T> key);

    <T> T get(Class<T> type);
}
