// Stands in for a shrunk internal of androidx.fragment (name d_2: the special-effects controller of a container),
// which the served library keeps under other, private names.
package androidx.fragment.app;

import android.view.ViewGroup;

public class d_2 {
    public ViewGroup a;

    /** An animation's info; {@code a} would mark it done (nothing is tracked here). */
    public static class a_2 {
        public void a() {
        }
    }
}
