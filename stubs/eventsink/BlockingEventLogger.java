// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package eventsink;

import java.util.concurrent.TimeUnit;

/** Logs Analytics events and waits for them, with plain fields: its lock, logger and time unit. */
public class BlockingEventLogger {
    public Object lock;
    public Object logger;
    public TimeUnit timeUnit;
}
