// Stands in for internals of an HTTP client library that the shrinker merged into the app (renamed); no
// connection is ever pooled here.
package app.net;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PooledConnection {
    public long idleAtNanos;
    public Socket socket;
    /** The calls using the connection, each held weakly by its owner. */
    public final List<Reference<Object>> calls = new ArrayList<>();
}
