// Stands in for internals of an analytics/messaging library that the shrinker merged into the app (renamed);
// nothing publishes through them here.
package events;

public class EventSource {
    public interface NameCallback {
    }
}
