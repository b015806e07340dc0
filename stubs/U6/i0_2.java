// Stands in for a shrunk internal of the InMobi SDK (name U6.i0_2), which can't be had here: a tracking callback
// that is never sent.
package U6;

import android.content.Context;

public class i0_2 {
    public static i0_2 a(String url, Object a, Object b, Object f, Object g, Object l, Object k, Object i, Object j,
                         Object h, Object c, Object d, boolean flag, Context context) {
        return new i0_2();
    }

    public static void b(Context context, i0_2 callback) {
    }
}
