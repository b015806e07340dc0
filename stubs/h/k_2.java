// Stands in for a shrunk back-press callback (name h.k_2) of AndroidX AppCompat, which keeps it private; no
// window registers it here.
package h;

import android.window.OnBackInvokedCallback;

public class k_2 implements OnBackInvokedCallback {
    @Override
    public void onBackInvoked() {
    }
}
