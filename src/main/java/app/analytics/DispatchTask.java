/*
 * Holds an int kind and an untyped target, and run casts the target to the type that kind expects
 * before doing one action. Kind 0 handles a stored referrer for a zziv service. Kind 1 calls
 * MoodDialog.popIn on a dialog's moodRatingIcon4. Kind 2 passes a ConnectionResult with code 4 to
 * a zact's g.b. Every other kind calls a_2.m while holding the client's lock. A target whose
 * runtime type does not match its kind makes run throw ClassCastException.
 */
package app.analytics;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import app.dialog.MoodDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.a_2;
import com.google.android.gms.common.api.internal.standin.zact;
import com.google.android.gms.measurement.internal.standin.zzfw;
import com.google.android.gms.measurement.internal.standin.zzhc;
import com.google.android.gms.measurement.internal.standin.zzhj;
import com.google.android.gms.measurement.internal.standin.zziv;
import com.google.android.gms.measurement.internal.standin.zzr;

import java.util.concurrent.locks.ReentrantLock;

/* Runs one of several deferred actions, selected by kind */
public final class DispatchTask implements Runnable {

    /**
     * Chooses the branch in run; every value other than 0, 1 and 2 takes the default branch.
     */
    public final int kind;

    public final Object target;

    public DispatchTask( Object target , int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                zziv service = (zziv) this.target;
                zzr referrerState = service.p;
                zzhj measurement = referrerState.a;
                zzhc scheduler = measurement.j;
                // zzhj.d is called on the object from measurement.j, and then its q method, before
                // any referrer work; the referrer steps run only when referrerState.b() is true.
                zzhj.d(scheduler);
                scheduler.q();
                if (referrerState.b()) {
                    // When c() is true the stored referrer is discarded and a fixed _cmpx event is
                    // logged under origin auto, with source and medium set to "(not set)" and _cc
                    // set to 1.
                    if (referrerState.c()) {
                        zziv events = measurement.p;
                        ReferrerPrefs prefs = measurement.h;
                        zzhj.c(prefs);
                        prefs.x.b(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        zzhj.b(events);

                        events.V("auto", "_cmpx", bundle);
                    } else {
                        /* Load cached campaign data if valid */
                        zziv events2 = measurement.p;
                        ReferrerPrefs prefs2 = measurement.h;
                        zzhj.c(prefs2);
                        // The cached branch needs a non-empty referrer string; an empty or missing
                        // one is only logged.
                        String referrer = prefs2.x.a();
                        if (TextUtils.isEmpty(referrer)) {
                            zzfw logger = measurement.i;
                            zzhj.d(logger);
                            logger.g.b("Cache still valid but referrer not found");
                        } else {
                            zzhj.c(prefs2);
                            long timestamp = prefs2.y.a();
                            long hourMillis = 3600000;
                            // Divides the stored value into whole hours, subtracts one hour and
                            // multiplies back to milliseconds. A stored 7,500,000 gives 2 - 1 = 1
                            // hour, so _cc becomes 3,600,000.
                            long hours = (timestamp / hourMillis) - 1;
                            Uri uri = Uri.parse(referrer);
                            Bundle campaignParams = new Bundle();
                            Pair pair = new Pair(uri.getPath(), campaignParams);
                            // Copies every query parameter of the referrer URI into the event
                            // bundle as a string.
                            for (String name : uri.getQueryParameterNames()) {
                                campaignParams.putString(name, uri.getQueryParameter(name));
                            }
                            ((Bundle) pair.second).putLong("_cc", hours * hourMillis);
                            // The URI path is used as the event origin, and app is used when
                            // getPath() returns null.
                            String origin = pair.first == null ? "app" : (String) pair.first;
                            zzhj.b(events2);
                            events2.V(origin, "_cmp", (Bundle) pair.second);
                        }
                        // The referrer is cleared whether or not it was found, so a later run does
                        // not reuse it.
                        zzhj.c(prefs2);
                        prefs2.x.b(null);
                    }
                    // Both branches end by writing 0 into h.y, which is the value the cached
                    // branch reads as its timestamp.
                    zzhj measurement2 = referrerState.a;
                    zzhj.c(measurement2.h);
                    measurement2.h.y.b(0L);
                }
                return;
            case 1:
                MoodDialog.popIn( ((MoodDialog) this.target).moodRatingIcon4 );
                break;
            case 2:
                zact zact = (zact) this.target;
                zact.g.b(new ConnectionResult(4));
                break;
            default:
                a_2 client = (a_2) this.target;
                // lock and reentrantLock are the same client.m lock, and unlocking in finally
                // releases it even when a_2.m throws.
                ReentrantLock lock = client.m;
                ReentrantLock reentrantLock = client.m;
                lock.lock();
                try {
                    a_2.m( client );
                }
                finally {
                    reentrantLock.unlock();
                }
                return;
        }
    }
}
