package registry;

import android.content.Context;

import java.util.HashMap;

import dependency.Provider;

import service.ServiceConnector;

/**
 * Keeps the context and the connector provider. The cache is a raw, unsynchronized HashMap.
 */
public final class ServiceRegistry {
    public final HashMap cache = new HashMap();
    public final Context context;
    public final Provider<ServiceConnector> provider;

    public ServiceRegistry(Context context, Provider<ServiceConnector> provider) {
        this.context = context;
        this.provider = provider;
    }
}
