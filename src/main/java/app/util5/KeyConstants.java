/*
 * Holds two string constants: one produced by a decode call when the class loads, and one literal.
 */
package app.util5;

import text.StringDecoder;

public final class KeyConstants {
    public static final String key = StringDecoder.decode("", "");
    /** Log tag of the version-code history that the launcher screen keeps. */
    public static final String TAG_INT_VERSION_CODE = "int_version_code";
}
