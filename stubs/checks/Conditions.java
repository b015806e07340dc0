// Stand-in for the media player's argument check (Assertions.checkArgument) that MultiTypeHelper's restore calls, which can't be had here.
package checks;

public final class Conditions {
    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
