/*
 * Builds an event from the stored name and params through host.V().D, using origin "auto" and the
 * current wall-clock time. It then passes the event to host.q together with the stored origin.
 * owner.a must be a zznc, or run throws ClassCastException.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zznp;

public final class EventLogTask implements Runnable {
    public final String origin;
    public final String eventName;
    public final Bundle params;
    public final MeasurementHost owner;

    public EventLogTask(MeasurementHost owner, String origin, String eventName, Bundle params) {
        this.origin = origin;
        this.eventName = eventName;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementHost owner = this.owner;
        zznc host = (zznc) owner.a;
        zznp util = host.V();
        String eventName = this.eventName;
        Bundle bundle = this.params;
        zznc host2 = (zznc) owner.a;
        // getClass() throws NullPointerException if zzb() returns null, even though the time
        // passed below comes from System.currentTimeMillis.
        host2.zzb().getClass();
        zzbd event = util.D(eventName, bundle, "auto", System.currentTimeMillis(), false);
        Preconditions.i(event);
        host2.q(event, this.origin);
    }
}
