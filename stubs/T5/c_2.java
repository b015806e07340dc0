// Stands in for Firebase App Check's token manager (shrunk name T5.c_2); App Check is not used here.
package T5;

import android.content.SharedPreferences;

public class c_2 {
    public Store d;
    public a_2 k;

    /** The token store: its preferences, read lazily. */
    public static class Store {
        public Lazy a;
    }

    public interface Lazy {
        SharedPreferences get();
    }
}
