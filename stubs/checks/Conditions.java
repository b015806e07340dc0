// Stand-in for the Drive client's argument check, which can't be had here.
package checks;

public final class Conditions {
    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
