package app.inject;

/** Hands out an instance on each call. */
public interface Supplier<T> {
    T get();
}
