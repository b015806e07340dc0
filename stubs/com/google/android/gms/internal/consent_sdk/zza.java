// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which can't be had here.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/** The SDK's component holder (shrunk name); {@code zzb()} gives the consent information. */
public final class zza {
    private static zza instance;
    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }
}
