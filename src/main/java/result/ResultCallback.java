package result;

/** Hears a screen's or a permission request's result. */
public interface ResultCallback<T> {
    void onResult(T result);
}
