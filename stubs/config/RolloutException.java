// Stand-in for Firebase Remote Config's internals (shrunk names), which can't be had here.
package config;

/** Rollout state that could not be read. */
public class RolloutException extends Exception {
    public RolloutException(String message) {
        super(message);
    }
}
