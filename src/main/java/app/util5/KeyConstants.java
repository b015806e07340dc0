package app.util5;

import text.StringDecoder;

public final class KeyConstants {
    public static final String key = StringDecoder.decode("", "");
}
