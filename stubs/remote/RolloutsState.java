// Stand-in for Firebase Remote Config's internals (shrunk names), which can't be had here.
package remote;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import report.CrashReport;
import report.Event;

/** Hands rollout changes to subscribers: its parser, subscribers and executor. None subscribes here. */
public class RolloutsState {
    public final Parser parser = new Parser();
    public final List<CrashReport> subscribers = new ArrayList<>();
    public Executor executor = Runnable::run;

    /** Reads the rollouts of a fetched config. */
    public static class Parser {
        public Event parse(Object config) throws config.RolloutException {
            return new Event();
        }
    }
}
