// Stand-in for Firebase Sessions' SessionEvent, which the served firebase-sessions keeps Kotlin-internal.
package sessions;

/** A session event (shrunk SDK class); none is recorded here. */
public class SessionRecord {
}
