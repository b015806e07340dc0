/*
 * Writes a requested default data-collection state into A on the zzhj held by a zziv. It logs when
 * the request matches the earlier explicit state, and when the request differs from the actual
 * status. Each path ends by calling the service's S(). e() is read before and after the write so
 * that a change caused by the write can be detected.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzfw;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zziv;

/**
 * Runnable task to set data-collection.
 */
public final class DataCollectionTask implements Runnable {
    public final boolean enabled;
    public final zziv service;

    public DataCollectionTask(zziv service, boolean enabled) {
        this.enabled = enabled;
        this.service = service;
    }

    @Override
    public final void run() {
        zziv service = this.service;
        boolean wasEnabled = ((zzhj) service.a).e();
        zzhj measurement = (zzhj) service.a;
        Boolean previous = measurement.A;
        // A null A counts as false. With A null and a request of false, alreadySet equals enabled
        // and the already-set message is logged.
        boolean alreadySet = previous != null && previous.booleanValue();

        ((zzhj) service.a).A = Boolean.valueOf(this.enabled);

        if (alreadySet == this.enabled) {
            zzhj measurementForLog = (zzhj) service.a;
            zzfw logger = measurementForLog.i;
            zzhj.d(logger);

            logger.n.c("Default data collection state already set to", Boolean.valueOf(this.enabled));
        }
        // The early return happens only when writing A changed e() and e() now agrees with A.
        // Otherwise the mismatch message is logged with the requested and previous values, and
        // then S() is called.
        if (((zzhj) service.a).e() != wasEnabled) {
            boolean nowEnabled = ((zzhj) service.a).e();
            zzhj measurementAfter = (zzhj) service.a;
            boolean explicitlyEnabled = measurementAfter.A != null && measurementAfter.A.booleanValue();
            if (nowEnabled == explicitlyEnabled) {
                service.S();
                return;
            }
        }
        zzhj measurementForWarning = (zzhj) service.a;
        zzfw warningLogger = measurementForWarning.i;
        zzhj.d(warningLogger);

        boolean requested = this.enabled;
        warningLogger.k.a(Boolean.valueOf(requested), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));
        service.S();
    }
}
