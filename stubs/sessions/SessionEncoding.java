// Stand-in for Firebase Sessions' SessionEvents encoder: the served firebase-sessions keeps it Kotlin-internal.
package sessions;

/** The session event encoder (shrunk SDK class); it writes a record as an empty JSON object. */
public final class SessionEncoding {
    public static final Encoder encoder = new Encoder();

    private SessionEncoding() {
    }

    public static final class Encoder {
        public String encode(Object record) {
            return "{}";
        }
    }
}
