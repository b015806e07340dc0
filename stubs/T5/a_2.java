// Stands in for Firebase App Check's token (shrunk name T5.a_2); App Check is not used here.
package T5;

public class a_2 {
    private final String token;

    private a_2(String token) {
        this.token = token;
    }

    /** A token kept in its stored JSON form (App Check is not run, so it is not parsed). */
    public static a_2 a(String stored) {
        return new a_2(stored);
    }

    /** A token kept in its stored raw form (not parsed). */
    public static a_2 b(String stored) {
        return new a_2(stored);
    }
}
