// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package functional;

/** Supplies a value when asked. */
public interface Supplier<T> {
    T get();
}
