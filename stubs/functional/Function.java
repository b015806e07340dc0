// Stand-in for Firebase's internals (shrunk names), which can't be had here.
package functional;

/** Turns one value into another. */
public interface Function {
    Object apply(Object value);
}
