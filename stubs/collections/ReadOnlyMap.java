// Stands in for Guava's immutable collections as the shrinker renamed them (ImmutableList, its array-backed form,
// ImmutableMap), which the media-playlist code merged into the app uses; Guava is not on the class path here.
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ReadOnlyMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> items;

    private ReadOnlyMap(Map<K, V> items) {
        this.items = Collections.unmodifiableMap(items);
    }

    public static <K, V> ReadOnlyMap<K, V> copyOf(Map<? extends K, ? extends V> items) {
        return new ReadOnlyMap<>(new LinkedHashMap<K, V>(items));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return items.entrySet();
    }
}
