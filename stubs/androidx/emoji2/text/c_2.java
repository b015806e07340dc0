// Stands in for shrunk internals of AndroidX Emoji2 (its background loader of the default emoji font config and
// the font-request loader), which the library keeps private; the app loads no downloadable
// emoji font, so nothing here posts them.
package androidx.emoji2.text;

import android.content.Context;

public class c_2 {
    /** The default emoji font config of the device: none here. */
    public static Provider a(Context context) {
        return null;
    }

    public static class Provider {
        public l_2.b_2 a;
    }
}
