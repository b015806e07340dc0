// Stands in for Guava's immutable collections as the shrinker renamed them (ImmutableList, its array-backed form,
// ImmutableMap), which the media-playlist code merged into the app uses; Guava is not on the class path here.
package collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReadOnlyList<E> extends AbstractList<E> {
    private final List<E> items;

    ReadOnlyList(List<E> items) {
        this.items = items;
    }

    public static <E> ReadOnlyList<E> copyOf(Collection<? extends E> items) {
        return new ArrayReadOnlyList<>(new ArrayList<E>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Collects the items of a new list. */
    public static final class Builder<E> {
        private final List<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public ReadOnlyList<E> build() {
            return new ArrayReadOnlyList<>(new ArrayList<>(items));
        }
    }
}
