// Stands in for a shrunk internal of the InMobi SDK (name U6.Z1_2), which can't be had here: its key-value store,
// which keeps nothing.
package U6;

import android.content.Context;

public class Z1_2 {
    public static Z1_2 b(Context context) {
        return new Z1_2();
    }

    public void c(String key, Object value) {
    }
}
