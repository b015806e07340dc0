// Stands in for Firebase App Check's token (shrunk name T5.a_2); App Check is not used here.
package T5;

public class a_2 {
    private final String token;

    private a_2(String token) {
        this.token = token;
    }

    /** A token restored from its stored JSON form. */
    public static a_2 a(String stored) {
        return new a_2(stored);
    }

    /** A token restored from its stored raw form. */
    public static a_2 b(String stored) {
        return new a_2(stored);
    }
}
