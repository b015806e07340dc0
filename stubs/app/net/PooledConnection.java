// Stands in for internals of an HTTP client library that the shrinker merged into the app (renamed); no
// connection is ever pooled here.
package app.net;

import java.net.Socket;

public class PooledConnection {
    public long idleAtNanos;
    public Socket socket;
}
