// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package functional;

/** Turns one value into another. */
public interface Parser<T, R> {
    R apply(T value);
}
