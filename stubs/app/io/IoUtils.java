// Stands in for internals of an HTTP client library that the shrinker merged into the app (renamed); no
// connection is ever pooled here.
package app.io;

import java.net.Socket;

public final class IoUtils {
    public static void closeQuietly(Socket socket) {
        try {
            if (socket != null) socket.close();
        } catch (Exception ignored) {
        }
    }
}
