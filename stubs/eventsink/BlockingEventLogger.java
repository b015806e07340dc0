// Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger (shrunk names): the served one keeps these in private
// final fields set by its constructor.
package eventsink;

import java.util.concurrent.TimeUnit;

/** Logs Analytics events and waits for them, with plain fields: its lock, logger and time unit. */
public class BlockingEventLogger {
    public Object lock;
    public Object logger;
    public TimeUnit timeUnit;
}
