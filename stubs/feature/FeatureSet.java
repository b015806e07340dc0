// Stand-in for androidx.webkit's WebView feature list (the library can't be had here).
package feature;

import java.util.Collections;
import java.util.Set;

/** The features the device's WebView reports; none here. */
public final class FeatureSet {
    public static final Set<String> entry = Collections.emptySet();

    private FeatureSet() {
    }
}
