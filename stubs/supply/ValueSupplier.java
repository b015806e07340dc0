// Stand-in for the media player library's supplier interface (shrunk name), which can't be had here.
package supply;

/** Supplies a value when asked. */
public interface ValueSupplier<T> {
    T get();
}
