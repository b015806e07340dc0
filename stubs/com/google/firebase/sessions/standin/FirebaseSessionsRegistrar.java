// Stand-in for Firebase Sessions' component registrar as the app's build named it (its members are private in the
// served firebase-sessions, which holds a class under the same name, so this sits in a package of its own).
package com.google.firebase.sessions.standin;

import com.google.firebase.components.ComponentContainer;

/** Builds the sessions component; no sessions are tracked here. */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object e(ComponentContainer container) {
        return null;
    }
}
