// Stands in for internals of an analytics/messaging library that the shrinker merged into the app (renamed);
// nothing publishes through them here.
package core;

import events.EventData;
import events.EventSource;

public class Controller {
    public Listener listener = new Listener();

    public static class Listener {
        public void dispatch(int code, EventSource.NameCallback callback, EventData data) {
        }
    }

    public static class Forwarder {
        public Controller outer = new Controller();
    }
}
