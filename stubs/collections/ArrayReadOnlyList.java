// Stands in for Guava's immutable collections as the shrinker renamed them (ImmutableList, its array-backed form,
// ImmutableMap), which the media-playlist code merged into the app uses; Guava is not on the class path here.
package collections;

import java.util.ArrayList;
import java.util.List;

public class ArrayReadOnlyList<E> extends ReadOnlyList<E> {
    @SuppressWarnings("rawtypes")
    public static final ReadOnlyList EMPTY = new ArrayReadOnlyList<>(new ArrayList<>());

    ArrayReadOnlyList(List<E> items) {
        super(items);
    }
}
