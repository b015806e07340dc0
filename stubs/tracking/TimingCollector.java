// Stand-in for an ad-revenue reporting SDK's internals (shrunk names), which can't be had here.
package tracking;

import java.util.HashMap;

/** Keeps the last timing sample taken. */
public class TimingCollector {
    public Sample lastSample;

    /** One timing sample. */
    public static final class Sample {
        public final long durationMs;
        public final HashMap<String, Object> data;

        public Sample(long durationMs, HashMap<String, Object> data) {
            this.durationMs = durationMs;
            this.data = data;
        }
    }
}
