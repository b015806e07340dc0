// Stands in for internals of an HTTP client library that the shrinker merged into the app (renamed); no
// connection is ever pooled here.
package app.net;

import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Deque;

public class SocketPool {
    public final Deque<PooledConnection> connections = new ArrayDeque<>();
    public long keepAliveNanos;
    public int maxIdle;
    public boolean cleanupRunning;

    /** The number of calls still using the connection. */
    public int pruneFinishedTasks(PooledConnection connection, long now) {
        return 0;
    }
}
