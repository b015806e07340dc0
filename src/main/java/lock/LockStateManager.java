package lock;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.lang.ref.WeakReference;

import auth.BiometricAuth;
import signal.CancelSignal;

/**
 * Fingerprint unlock: whether the device can do it, and one running check at a time. A matched
 * finger ends the unlock screen that asked with RESULT_OK.
 */
@SuppressWarnings("deprecation")
public class LockStateManager {
    private static LockStateManager instance;

    public final Context context;
    /** The screen that asked for the check. */
    public WeakReference<Activity> host;
    /** 0 idle, 1 a check is running. */
    public int state;
    /** Set while a check is scheduled or running. */
    public Object lockToken;
    public CancelSignal callback;
    public final Verifier verifier;
    /** Whether the device has a fingerprint reader; made on first use. */
    public BiometricAuth biometricAuth;

    private LockStateManager(Context context) {
        this.context = context;
        this.verifier = new Verifier(FingerprintManagerCompat.from(context));
    }

    public static synchronized LockStateManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new LockStateManager(app != null ? app : context);
        }
        if (context instanceof Activity) {
            instance.host = new WeakReference<>((Activity) context);
        }
        return instance;
    }

    public boolean hasBiometricPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The app may use a fingerprint reader and the device has one. */
    public boolean isEnabled() {
        try {
            return hasBiometricPermission() && verifier.manager.isHardwareDetected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** At least one finger is enrolled. */
    public boolean isAvailable() {
        try {
            return verifier.manager.hasEnrolledFingerprints();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isBiometricAvailable() {
        return isEnabled() && isAvailable();
    }

    /** Stops a running check. */
    public void cancel() {
        CancelSignal signal = callback;
        callback = null;
        lockToken = null;
        state = 0;
        if (signal != null) {
            signal.cancel();
        }
    }

    public class Verifier {
        public final FingerprintManagerCompat manager;

        Verifier(FingerprintManagerCompat manager) {
            this.manager = manager;
        }

        public void authenticate(CancelSignal signal, FingerprintManagerCompat.AuthenticationCallback listener) {
            state = 1;
            manager.authenticate(null, 0, signal != null ? signal.signal : null, listener, null);
        }
    }

    public class Listener extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            state = 0;
            callback = null;
            lockToken = null;
            Activity activity = host != null ? host.get() : null;
            if (activity != null && !activity.isFinishing()) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            state = 0;
            callback = null;
        }
    }
}
