// Stands in for Firebase App Check's token storage constants (shrunk name T5.f_2); App Check is not used here.
package T5;

public class f_2 {
    /** The storage's log tag holder. */
    public static final Tag b = new Tag();

    public static class Tag {
        public final Object a = "StorageHelper";
    }

    /** How a stored token is kept. */
    public enum a_2 { DEFAULT_APP_CHECK_TOKEN, UNKNOWN_APP_CHECK_TOKEN }
}
