/*
 * Accumulates filter state for one appId, keyed by filter index. It keeps two bit sets for the
 * value and applied flags, the newest timestamp per index, and a list of event timestamps per
 * index, all in seconds. applyResult folds one FilterResult into these structures. The second
 * constructor rebuilds the state from saved bit sets and maps.
 */
package app.analytics;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.zzfn;
import com.google.android.gms.internal.measurement.zzoc;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzhj;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class EventFilterState {
    /**
     * The filter definition for this state.
     */
    public zzfn.zzm filterRule;

    public final FilterOwner owner;
    public final String appId;

    /**
     * The latest filter bit status for this state.
     */
    public final BitSet filterValues;

    /**
     * The filter applied bits for this state.
     */
    public final BitSet filterApplied;

    /**
     * Maps filter ids to their latest timestamp, in seconds.
     */
    public final ArrayMap<Integer, Long> timestampsByIndex;

    /**
     * Maps filter ids to their event timestamps, in seconds.
     */
    public final ArrayMap<Integer, List<Long>> eventTimestamps;
    /**
     * True for state built from scratch and false for state restored through the second
     * constructor; nothing in this class reads it.
     */
    public final boolean enabled;

    public EventFilterState(FilterOwner owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.enabled = true;
        this.filterValues = new BitSet();
        this.filterApplied = new BitSet();
        this.timestampsByIndex = new ArrayMap<>();
        this.eventTimestamps = new ArrayMap<>();
    }

    public EventFilterState(FilterOwner owner, String appId, zzfn.zzm filterRule, BitSet values, BitSet applied, ArrayMap<Integer, Long> timestamps, ArrayMap<Integer, Long> eventTimes) {
        this.owner = owner;
        this.appId = appId;
        this.filterValues = values;
        this.filterApplied = applied;
        this.timestampsByIndex = timestamps;
        this.eventTimestamps = new ArrayMap<>();
        // Each saved timestamp becomes a list holding just that value.
        for (Integer index : eventTimes.keySet()) {
            ArrayList<Long> times = new ArrayList<>();
            times.add(eventTimes.getOrDefault(index, null));
            this.eventTimestamps.put(index, times);
        }
        this.enabled = false;
        this.filterRule = filterRule;
    }

    public EventFilterState() {
        throw null;
    }

    public final void applyResult(FilterResult result) {
        int index = result.index();
        Boolean applied = result.applied;
        // A null flag leaves its bit unchanged, so one result can update the applied and value
        // bits independently.
        if (applied != null) {
            this.filterApplied.set(index, applied.booleanValue());
        }
        Boolean value = result.value;
        if (value != null) {
            this.filterValues.set(index, value.booleanValue());
        }
        if (result.timestamp != null) {
            // Milliseconds are cut down to seconds and stored only if newer. 5,900 ms becomes 5,
            // which replaces a stored 4 but not a stored 5.
            long seconds = result.timestamp / 1000;
            Long previous = this.timestampsByIndex.getOrDefault(Integer.valueOf(index), null);
            if (previous == null || seconds > previous.longValue()) {
                this.timestampsByIndex.put(Integer.valueOf(index), Long.valueOf(seconds));
            }
        }
        if (result.eventTimestamp != null) {
            List<Long> times = this.eventTimestamps.getOrDefault(Integer.valueOf(index), null);
            // A list is created the first time an index gets an event timestamp.
            if (times == null) {
                times = new ArrayList<>();
                this.eventTimestamps.put(Integer.valueOf(index), times);
            }
            // A reset result clears the earlier times before the new one is added.
            if (result.isReset()) {
                times.clear();
            }
            if (zzoc.zza()) {
                String id = this.appId;
                zzhj measurement = (zzhj) this.owner.a;
                // When zzoc.zza() is true and g.B(appId, zzbf.j0) holds, a batch result also
                // clears the list.
                if (measurement.g.B(id, zzbf.j0) && result.isBatch()) {
                    times.clear();
                }
            }
            if (zzoc.zza()) {
                String id2 = this.appId;
                zzhj measurement2 = (zzhj) this.owner.a;
                // Under those same two conditions a time is added only if it is not already
                // present. For example, 12,345 ms adds 12 once, even if another result also cuts
                // down to 12.
                if (measurement2.g.B(id2, zzbf.j0)) {
                    long eventSeconds = result.eventTimestamp.longValue() / 1000;
                    if (times.contains(Long.valueOf(eventSeconds))) {
                        return;
                    }
                    times.add(Long.valueOf(eventSeconds));
                    return;
                }
            }
            // In every other case the time is appended without checking, so repeats are kept.
            times.add(Long.valueOf(result.eventTimestamp.longValue() / 1000));
        }
    }
}
