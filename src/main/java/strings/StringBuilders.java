package strings;

/** A StringBuilder that starts with the given text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text == null ? "" : text);
    }
}
