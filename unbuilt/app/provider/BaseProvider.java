/*
 * Abstract ApiClient subclass that exposes the inherited descriptor and builds from a
 * DriveClient.ClientBuilder.
 */
package app.provider;

import app.utils.InputWatcher;

import api.request.DriveClient;

import transport.HttpTransportImpl;

import config.HttpRequestConfig;

import auth.AuthCredential;

import client.ApiClient;

public abstract class BaseProvider extends ApiClient {
    @Override
    public final InputWatcher getDescriptor() {
        // The method is final, so subclasses cannot change which descriptor is returned.
        return descriptor;
    }

    public BaseProvider(DriveClient.ClientBuilder builder) {
        super(builder);
    }

    /**
     * Builder that only passes the transport, request config and credential on to
     * ApiClient.Builder.
     */
    public static abstract class BaseProviderBuilder extends ApiClient.Builder {
        public BaseProviderBuilder(HttpTransportImpl httpTransportImpl, HttpRequestConfig httpRequestConfig, AuthCredential authCredential) {
            super(httpTransportImpl, httpRequestConfig, authCredential);
        }
    }
}
