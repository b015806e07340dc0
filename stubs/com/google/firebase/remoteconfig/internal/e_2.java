// Stand-in for Firebase Remote Config, which can't be had here.
package com.google.firebase.remoteconfig.internal;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * The real-time update client (shrunk name), with plain fields: {@code b} whether a connection is
 * open, {@code c} the retries left, {@code n} its clock, {@code o} the fetch metadata. No
 * connection is ever made here; its calls do nothing.
 */
public class e_2 {
    public boolean b;
    public int c;
    public Object n = new Object();
    public d_2 o = new d_2();

    /** Closes {@code connection}, if any. */
    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Whether an HTTP status allows a retry: not here. */
    public static boolean d(int statusCode) {
        return false;
    }

    /** Reads a server error message; there is none here. */
    public static String f(InputStream errorStream) {
        return "";
    }

    /** The listener for an open connection; here this client. */
    public e_2 j(HttpURLConnection connection) {
        return this;
    }

    /** Listens for updates; there are none here. */
    public void c() {
    }

    public void g(Object serverError) {
    }

    public void h() {
    }

    public void k(Date retryTime) {
    }
}
