// Stands in for internals of a media-player library (its HLS playlist types) that the shrinker merged into the
// app under new names; no player runs here.
package manifest;

import java.util.List;

/** A manifest that can be narrowed to some of its tracks. */
public interface Filterable<T> {
    T copyWithStreamKeys(List streamKeys);
}
