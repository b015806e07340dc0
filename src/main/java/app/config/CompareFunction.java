package app.config;

/** Compares two items for a sort: negative, zero or positive, as a boxed Integer. */
public interface CompareFunction {
    Object invoke(Object first, Object second);
}
