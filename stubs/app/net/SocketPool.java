// Stands in for internals of an HTTP client library that the shrinker merged into the app (renamed); no
// connection is ever pooled here.
package app.net;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class SocketPool {
    public final Deque<PooledConnection> connections = new ArrayDeque<>();
    public long keepAliveNanos;
    public int maxIdle;
    public boolean cleanupRunning;

    /** The number of calls still using the connection; calls dropped unclosed are pruned. */
    public int pruneFinishedTasks(PooledConnection connection, long now) {
        List<Reference<Object>> calls = connection.calls;
        for (int i = 0; i < calls.size(); ) {
            if (calls.get(i).get() != null) {
                i++;
                continue;
            }
            calls.remove(i);
            if (calls.isEmpty()) {
                // Its last call leaked, so the connection may go at once.
                connection.idleAtNanos = now - keepAliveNanos;
                return 0;
            }
        }
        return calls.size();
    }
}
