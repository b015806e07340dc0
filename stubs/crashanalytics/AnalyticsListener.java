// Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener (shrunk names), which is package-private in the
// served firebase-crashlytics.
package crashanalytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Hears Analytics events for Crashlytics: its breadcrumb receiver and event logger. */
public class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public Object breadcrumbReceiver;
    public Object eventLogger;

    /** No event reaches it here. */
    @Override
    public void onMessageTriggered(int id, Bundle extras) {
    }
}
