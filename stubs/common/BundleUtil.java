// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import media.Bundleable;

/** Bundle helpers. */
public final class BundleUtil {
    private BundleUtil() {
    }

    public static List<Bundleable> fromBundleList(Bundleable.Creator creator, List<Bundle> bundles) {
        List<Bundleable> list = new ArrayList<>();
        for (Bundle bundle : bundles) {
            list.add(creator.fromBundle(bundle));
        }
        return list;
    }
}
