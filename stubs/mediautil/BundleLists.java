// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package mediautil;

import android.os.Bundle;
import com.google.common.collect.ImmutableList;
import java.util.List;
import media.Bundled;

/** Restores lists of bundled values. */
public final class BundleLists {
    private BundleLists() {
    }

    public static ImmutableList<Bundled> restoreAll(Bundled.Factory factory, List<Bundle> bundles) {
        ImmutableList.Builder<Bundled> builder = new ImmutableList.Builder<>();
        for (Bundle bundle : bundles) {
            builder.add(factory.restore(bundle));
        }
        return builder.build();
    }
}
