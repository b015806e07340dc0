/*
 * Writes a session timeout in milliseconds into the value reached through service.o().l, then logs
 * the new value through service.zzj().m. The value is stored as given with no range check, so zero
 * or negative values pass through unchanged.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzfw;
import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zziv;

/**
 * Sets the session timeout duration.
 */
public final class SessionTimeoutTask implements Runnable {
    public final long timeoutMillis;
    public final zziv service;

    public SessionTimeoutTask(zziv service, long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.service = service;
    }

    @Override
    public final void run() {
        zziv service = this.service;
        zzgm timeoutSetting = service.o().l;
        long timeout = this.timeoutMillis;
        // The write happens before the log call, so a failure while logging does not undo the new
        // timeout.
        timeoutSetting.b(timeout);
        zzfw logger = service.zzj();
        Long timeoutValue = Long.valueOf(timeout);

        logger.m.c("Session timeout duration set", timeoutValue);

    }
}
