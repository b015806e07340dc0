// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package mediautil;

import android.os.Bundle;
import collections.ReadOnlyList;
import java.util.List;
import media.Bundled;

/** Restores lists of bundled values. */
public final class BundleLists {
    private BundleLists() {
    }

    public static ReadOnlyList<Bundled> restoreAll(Bundled.Factory factory, List<Bundle> bundles) {
        ReadOnlyList.Builder<Bundled> builder = new ReadOnlyList.Builder<>();
        for (Bundle bundle : bundles) {
            builder.add(factory.restore(bundle));
        }
        return builder.build();
    }
}
