// Stands in for the myTarget ad SDK's internal logger (shrunk name C5.d_2); the SDK can't be had here, and its
// messages go to the debug log.
package C5;

import android.util.Log;

public final class d_2 {
    public static void g(String tag, String message) {
        Log.d(tag == null ? "myTarget" : tag, message);
    }
}
