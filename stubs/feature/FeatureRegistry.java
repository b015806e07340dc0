// Stand-in for androidx.webkit's WebView feature list (the library can't be had here).
package feature;

import java.util.HashSet;
import java.util.Set;

/** Every known WebView feature; none is known here, so every name is unknown. */
public final class FeatureRegistry {
    public static final Set<Feature> features = new HashSet<>();

    private FeatureRegistry() {
    }
}
