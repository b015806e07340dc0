// Stand-in for Firebase Remote Config's internals (shrunk names), which can't be had here.
package abt;

/** A failed A/B-testing update. */
public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
