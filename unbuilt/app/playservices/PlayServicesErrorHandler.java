/*
 * On message 1, it passes GoogleApiAvailabilityLight.a and the application context to
 * availability.c. It continues only when the resulting status is 1, 2, 3 or 9. It then gets an
 * intent from availability.b and passes the status and an optional PendingIntent to
 * availability.h.
 */
package app.playservices;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.base.zau;
import com.google.android.gms.internal.common.zzd;

/**
 * Handler that shows an error notification for user-resolvable Google Play services errors.
 */
@SuppressLint("HandlerLeak")
public final class PlayServicesErrorHandler extends zau {
    public final GoogleApiAvailability availability;
    public final Context context;

    public PlayServicesErrorHandler(GoogleApiAvailability availability, Context context) {
        // Uses the constructing thread's looper, or the main looper when that thread has none,
        // since a Handler needs a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Stores the application context rather than the one passed in, so the handler does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        int msgId = msg.what;
        // Any message id other than 1 is logged as a warning and ignored.
        if (msgId != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + msgId);
            return;
        }
        int status = availability.c(
                GoogleApiAvailabilityLight.a,
                context
        );
        // Only user-resolvable status codes get a notification
        if (status != 1 && status != 2 && status != 3 && status != 9) {
            return;
        }
        // A null intent leads to a null PendingIntent. Otherwise the intent is wrapped with
        // request code 0 and the flags zzd.zza | 0x8000000.
        Intent intent = availability.b(context, status, "");
        availability.h(
                context,
                status,
                intent == null ? null : PendingIntent.getActivity(context, 0, intent, zzd.zza | 0x8000000)
        );
    }
}
