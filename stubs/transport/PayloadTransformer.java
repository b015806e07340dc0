// Stand-in for the Firebase data transport's event transformer, which can't be had here.
package transport;

/** Turns an event into the bytes that are sent (shrunk SDK interface). */
public interface PayloadTransformer<T, R> {
    R apply(T value);
}
