// Stand-in for Firebase Remote Config's internals (shrunk names), which can't be had here.
package remote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/** Hands rollout changes to subscribers: its parser, subscribers and executor. None subscribes here. */
public class RolloutsState {
    public final Parser parser = new Parser();
    public final List<RolloutsStateSubscriber> subscribers = new ArrayList<>();
    public Executor executor = Runnable::run;

    /** Reads the rollouts of a fetched config. */
    public static class Parser {
        public com.google.firebase.remoteconfig.interop.rollouts.RolloutsState parse(Object config)
                throws config.RolloutException {
            return com.google.firebase.remoteconfig.interop.rollouts.RolloutsState.create(Collections.emptySet());
        }
    }
}
