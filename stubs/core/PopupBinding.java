// Stands in for internals of an analytics/messaging library that the shrinker merged into the app (renamed);
// nothing publishes through them here.
package core;

import events.EventSource;

public class PopupBinding {
    public Delegate delegate = new Delegate();

    public static class Delegate {
        public void publish(String message, EventSource.NameCallback callback) {
        }
    }
}
