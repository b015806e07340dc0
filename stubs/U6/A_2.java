// Stands in for a shrunk internal of the InMobi SDK (name U6.A_2), which can't be had here: the running requests.
package U6;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class A_2 {
    public static final Set<Object> a = new HashSet<>();

    public static void b(l_2 request, Context context, String resolvedUrl) {
    }
}
