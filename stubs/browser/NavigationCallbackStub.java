// Stands in for androidx.browser's CustomTabsClient callback wrapper (the ICustomTabsCallback.Stub that holds the
// app's CustomTabsCallback), which the shrinker merged into the app; androidx.browser is not served here.
package browser;

import android.os.Bundle;

public class NavigationCallbackStub {
    /** The CustomTabsCallback the wrapper forwards to. */
    public Callback callback;

    /** CustomTabsCallback's navigation hook. */
    public interface Callback {
        void onNavigationEvent(int navigationEvent, Bundle extras);
    }
}
