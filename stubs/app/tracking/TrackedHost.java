// Stand-in for the myTarget ads SDK, which can't be had here.
package app.tracking;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Pair;

/**
 * An ad view whose viewability the SDK tracks (shrunk myTarget internal): when tracking started,
 * the view, and the pending point and duration statistics (each list with the ad's stat data).
 * Nothing fills them here.
 */
public class TrackedHost {
    public long startTime;
    public WeakReference<View> viewRef;
    public Pair<ArrayList<PointStat>, Object> pointStats = new Pair<>(new ArrayList<>(), null);
    public Pair<ArrayList<DurationStat>, Object> durationStats = new Pair<>(new ArrayList<>(), null);

    /** A statistic sent once the ad is (or is not) visible enough at a given second. */
    public static class PointStat {
        public float time;
        public double viewablePercent;
        public boolean whenVisible;
    }

    /** A statistic sent once the ad stayed visible enough for a duration. */
    public static class DurationStat {
        public double viewablePercent;
        public float visibleSince = -1f;
        public float duration;
        public boolean shouldSend;
    }
}
