/*
 * Declares a type that supplies an iterator over its elements.
 */
package util.sequence

public interface Sequence<T> {
    public abstract operator fun iterator(): Iterator<T>
}
