/*
 * Holds the Android Context and a Firebase Provider of AnalyticsConnector, both passed in at
 * construction, plus a HashMap cache that starts empty for each instance.
 */
package registry;

import android.content.Context;

import java.util.HashMap;

import com.google.firebase.inject.Provider;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class ServiceRegistry {
    public final HashMap cache = new HashMap();
    public final Context context;
    public final Provider<AnalyticsConnector> provider;

    public ServiceRegistry(Context context, Provider<AnalyticsConnector> provider) {
        this.context = context;
        this.provider = provider;
    }
}
