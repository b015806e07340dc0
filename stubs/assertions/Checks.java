// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package assertions;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
