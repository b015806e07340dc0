// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package events;

/** Names the backend and priority a batch of events is sent with. */
public class EventContext {
}
