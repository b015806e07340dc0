package common;

/** Joins a name prefix and a number, e.g. join(3, "locale_bg_diary_simple_0") gives "locale_bg_diary_simple_03". */
public final class Concat {
    private Concat() {
    }

    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
