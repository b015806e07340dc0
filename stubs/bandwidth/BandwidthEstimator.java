// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package bandwidth;

import android.content.Context;

import java.util.Map;

/** The bandwidth meter; nothing is measured here. */
public class BandwidthEstimator {
    public static Object defaultGroups;
    public static BandwidthEstimator instance;

    public BandwidthEstimator(Context context, Map<Integer, Long> initialEstimates, int windowWeight, Object clock, boolean resetOnNetworkChange) {
    }

    /** Its builder's values. */
    public static class Builder {
        public final Context context;
        public Map<Integer, Long> initialEstimates;
        public int windowWeight;
        public Object clock;
        public boolean resetOnNetworkChange;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
