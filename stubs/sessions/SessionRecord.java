// Stand-in for Firebase Sessions' internals, which can't be had here.
package sessions;

/** A session event (shrunk SDK class); none is recorded here. */
public class SessionRecord {
}
