package auth;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/** Whether the device has a fingerprint reader (the lock settings show the fingerprint row only then). */
@SuppressWarnings("deprecation")
public class BiometricAuth {
    public final Context context;

    public BiometricAuth(Context context) {
        this.context = context;
    }

    public boolean isSupported() {
        try {
            return FingerprintManagerCompat.from(context).isHardwareDetected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
