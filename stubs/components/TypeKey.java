// Stand-in for Firebase's component internals (shrunk names), which can't be had here.
package components;

/** The key a component is looked up by. */
public final class TypeKey<T> {
    public final Class<T> type;

    private TypeKey(Class<T> type) {
        this.type = type;
    }

    public static <T> TypeKey<T> of(Class<T> type) {
        return new TypeKey<>(type);
    }
}
